/*
 * Shows a grid of ranking categories loaded by one request, along with a row of region buttons and
 * a link to a featured national ranking. onCreate finds the views, asks for the navigation data
 * when online (otherwise it shows the empty-state prompt), then binds the region buttons. Tapping
 * a grid cell or the featured link opens that ranking's hospital and doctor list with its id, name
 * and type. Each region button hands its view tag to a RankItemClickListener.
 */
package com.brabevel.mobile.client.finddoctor;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.YYBackActivity;
import com.brabevel.mobile.client.basedatas.citydatas.beans.AddressBean;
import com.brabevel.mobile.client.finddoctor.adapter.RankGridAdapter;
import com.brabevel.mobile.client.finddoctor.bean.RankListBean;
import com.brabevel.mobile.client.finddoctor.bean.RankNevigateBean;
import com.brabevel.mobile.client.finddoctor.http.MainRankListRequest;
import com.brabevel.mobile.client.http.CommonDynamicHttpBaseParameter;
import com.brabevel.mobile.client.http.RequestParams;
import com.brabevel.mobile.client.jump.navigation.JumpHelper;
import com.brabevel.mobile.client.widget.PublicPromptLayout;
import com.brabevel.mobile.core.log.Logger;
import com.brabevel.mobile.core.util.NetworkMonitor;
import com.brabevel.mobile.core.util.SharedPrefsUtils;
import com.brabevel.mobile.http.bean.CommonResponse;

import java.util.List;

/**
 * 新版专家排行
 */
public class MainRankActivityNew extends YYBackActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener {

	private final String tag = "MainRankActivityNew";

	Context appContext;

	/**
	 * 列表控件
	 */
	GridView gridView;

	/**
	 * 列表适配器
	 */
	RankGridAdapter adapter;

	/**
	 * 列表数据
	 */
	List<RankListBean> rankList;
	
	List<RankListBean> extraRankList;

	/*
	 *全国top100医院 
	 */
	RankListBean selectedRank;
	
	/**
	 * 请求医生排行列表
	 */
	CommonResponse<RankNevigateBean> response;

	// 页面控件
	private ImageView backButton;
	/**
	 * Taken from the layout, so showPrompt normally takes its reuse branch.
	 */
	private PublicPromptLayout promptLayout;
	private TextView top100View;
	
	// 请求的数据结构
	RankNevigateBean navigateBean;
	
	
	/*
	 * 区域按钮
	 */
	private RelativeLayout areaLayout;

	/**
	 * 初始化变量
	 */
	private void ensureLoadingDialog() {

		// 控件
		backButton = (ImageView) findViewById(R.id.id_new_main_rank_back_iv);
		backButton.setOnClickListener(this);

		promptLayout = (PublicPromptLayout) findViewById(R.id.id_new_main_rank_empty_layout);

		gridView = (GridView) findViewById(R.id.id_main_rank_gv);
		
		// Cells are handled by onItemClick, which indexes rankList by position.
		gridView.setOnItemClickListener(this);
		
		top100View = (TextView) findViewById(R.id.rank_look_top100_hospital);
		
		// Opens the ranking held in selectedRank; see onClick.
		top100View.setOnClickListener(this);
		
		// 区域选择布局
		areaLayout = (RelativeLayout) findViewById(R.id.id_areas_rank_layout);


	}

	/**
	 * 显示异常提示
	 */
	final void  showPrompt(String promptType) {
		// 空白处理
		if (navigateBean == null) {
			// 创建
			if (promptLayout == null) {
				// Reached only if no prompt view was found in the layout; the created prompt then
				// becomes the grid's empty view.
				promptLayout = PublicPromptLayout.getPublicPrompViewByType(
						appContext, promptType);
				gridView.setEmptyView(promptLayout);
			} else {
				promptLayout.setVisibility(View.VISIBLE);
				promptLayout.showContentByType(promptType);
			}
		}
	}

	/**
	 * 绑定区域按钮
	 */
	private void bindAreaButtons() {
		// Binds exactly the first seven children of areaLayout. Each must be a Button whose tag is
		// a String, or the casts throw; with fewer than seven children, getChildAt returns null
		// and the call fails.
		for (int i = 0; i < 7; i++) {
			View region = (View) areaLayout.getChildAt(i);
			// This local tag shadows the activity's log tag and is the value the listener
			// receives.
			String tag = (String) region.getTag();
			((Button) areaLayout.getChildAt(i))
					.setOnClickListener(new RankItemClickListener(this, tag));
		}

	}

	/**
	 * 获取排行导航列表
	 */
	private void loadNavigation() {

		// 网络
		if (NetworkMonitor.isNetworkAvailable()) {

			// Sends only the empty parameter set; the callback receives just this activity.
			new MainRankListRequest(this, new RankNavigateCallback(this))
					.executeCached(new CommonDynamicHttpBaseParameter(
							RequestParams.emptyParams()).copy(), false);
		} else {
			// Called only from onCreate, when navigateBean is still null, so the prompt is shown.
			showPrompt("0");
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.id_new_main_rank_back_iv:
			super.onBackPressed();
			break;
		case R.id.rank_look_top100_hospital:
			// The tap is ignored until selectedRank has been set.
			if(selectedRank!=null){
				JumpHelper.jumpToRankHospitalAndDoctor(appContext, tag,selectedRank.getRankId(),selectedRank.getRankName(), selectedRank.getRankType());
			}
			
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// ensureLoadingDialog must run before loadNavigation and bindAreaButtons, which use
		// promptLayout, gridView and areaLayout.
		appContext = this;

		setContentView(R.layout.activity_rank2);

		
		// 1.初始化变量
		ensureLoadingDialog();

		// 2.初始化数据
		loadNavigation();
		
		// 3.绑定区域按钮
		bindAreaButtons();
		
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View view, int position,
			long arg3) {
		// The position indexes rankList directly, so rankList must hold the same entries, in the
		// same order, as the grid's adapter.
		JumpHelper.jumpToRankHospitalAndDoctor(appContext, tag,rankList.get(position).getRankId(),rankList.get(position).getRankName(), rankList.get(position).getRankType());
	}
	
	@Override
	protected void onResume() {
		super.onResume();

		// The saved address is parsed but only logged; parse errors are printed and ignored.
		String addr = SharedPrefsUtils.getString("currentAddr", "");
		try {
			if (!TextUtils.isEmpty(addr)) {

				AddressBean bean = JSON.parseObject(addr,
						new AddressTypeReference(this));
				if (bean != null) {
					Logger.debug("ceshichengshi", "1" + bean.getAreaName() + "2"
							+ bean.getAreaId());
				}

			}
		} catch (Exception e) {

			e.printStackTrace();
		}
	}
		

}
