/*
 * Shows a paged, pull-to-refresh list of ranked doctors that can be narrowed by area, category,
 * level and sort filters. onCreate finds the views, adds a filter bar to the filter container,
 * wires refresh and load-more listeners, then posts a delayed load. Each later load goes through
 * loadData, which turns the current page number and the four filter fields into a request whose
 * callback receives this activity and the request type. onResume seeds the area filter from the
 * saved current address, and each pick in the filter bar overwrites one field and posts a new
 * delayed load. Tapping a row opens that doctor's detail page.
 */
package com.brabevel.mobile.client.finddoctor;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.YYBackActivity;
import com.brabevel.mobile.client.basedatas.callback.SelectCallback;
import com.brabevel.mobile.client.basedatas.citydatas.beans.AddressBean;
import com.brabevel.mobile.client.basedatas.citydatas.widget.BaseDataFilterLayout;
import com.brabevel.mobile.client.config2.AppConstants;
import com.brabevel.mobile.client.finddoctor.adapter.DoctorListAdapter;
import com.brabevel.mobile.client.finddoctor.bean.DoctorAllBean;
import com.brabevel.mobile.client.finddoctor.bean.DoctorBean;
import com.brabevel.mobile.client.finddoctor.http.GetDoctorRankListParameter;
import com.brabevel.mobile.client.finddoctor.http.GetDoctorRankListRequest;
import com.brabevel.mobile.client.jump.navigation.JumpHelper;
import com.brabevel.mobile.client.widget.PublicPromptLayout;
import com.brabevel.mobile.core.log.Logger;
import com.brabevel.mobile.core.util.ContextHolder;
import com.brabevel.mobile.core.util.NetworkMonitor;
import com.brabevel.mobile.core.util.SharedPrefsUtils;
import com.brabevel.mobile.core.widget.YYToast;
import com.brabevel.mobile.http.bean.CommonResponse;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.List;

/**
 * 专家咨询
 * 
 * 专家排行
 */
public class DoctorRankActivity extends YYBackActivity implements
		View.OnClickListener, SelectCallback, AdapterView.OnItemClickListener {
	
	/**
	 * Log tag, also passed as the source name when jumping to the doctor detail page.
	 */
	private final String tag = "DoctorRankActivity";

	Context appContext;

	/**
	 * 列表控件
	 */
	PullToRefreshListView listView;

	/**
	 * 列表适配器
	 */
	DoctorListAdapter adapter;

	/**
	 * 列表数据
	 */
	List<DoctorBean> doctors = null;

	/**
	 * 当前页号
	 */
	int pageIndex = 1;

	/**
	 * 请求医生排行列表
	 */
	CommonResponse<DoctorAllBean> response;

	// 页面控件
	private ImageView backButton;
	private TextView titleView;
	
	// 过滤按钮容器
	private LinearLayout filterContainer;
	//过滤选择条件
	private String areaFilter;
	/**
	 * Like areaFilter, these stay null until the filter bar reports a pick through onSelCalBack;
	 * loadData sends whatever they hold at that moment.
	 */
	private String categoryFilter;
	private String levelFilter;
	private String sortFilter;
	//过滤bar
	private BaseDataFilterLayout filterLayout;

	/**
	 * Created by the first empty-state prompt and reused after that; null until then.
	 */
	private PublicPromptLayout promptLayout;
	
	/**
	 * 初始化变量
	 */
	private void ensureLoadingDialog() {
		// 控件
		backButton = (ImageView) findViewById(R.id.id_find_doctor_back_itv);
		backButton.setOnClickListener(this);
		
		titleView = (TextView) findViewById(R.id.id_find_doctor_title_tv);
		titleView.setText(R.string.doctor_rank_title_prompt);
		
		filterContainer = (LinearLayout) findViewById(R.id.id_doctor_rank_filter_container_layout);

		listView = (PullToRefreshListView) findViewById(R.id.id_find_doctor_list_view);
		listView.setOnItemClickListener(this);
		
		// The filter bar gets this activity as its SelectCallback, so picks arrive in
		// onSelCalBack; it needs appContext, which onCreate sets before calling this method.
		filterLayout=new BaseDataFilterLayout(appContext, BaseDataFilterLayout.TYPE_FILTER_FIND_DOCTOR, this);
		filterContainer.addView(filterLayout);
		
	}

	/**
	 * 加载数据
	 */
	void loadData(int requestType) {
		// 网络
		if (NetworkMonitor.isNetworkAvailable()) {
			// 请求参数
			GetDoctorRankListParameter param;
			// 首次
			if (doctors == null || requestType == AppConstants.indexOne) {
				// A null list means nothing has loaded yet, so even a load-more restarts at page
				// 1, and a refresh (indexOne) restarts too. Example: after page 1 is shown, a
				// load-more (indexTwo) makes pageIndex 2; any other request type keeps the current
				// page.
				pageIndex = 1;
			} else if ((requestType == AppConstants.indexTwo)) {
				pageIndex++;
			}
			// Area, category, level and sort go into the request as they stand, nulls included;
			// the callback gets the request type along with this activity.
			param = new GetDoctorRankListParameter( pageIndex,areaFilter, categoryFilter, levelFilter, sortFilter);
			new GetDoctorRankListRequest(this, new DoctorRankCallback(this,
					requestType)).executeCached(param.copy(), false);
		} else {
			// Offline: end the pull-to-refresh state first so the list is not left refreshing.
			// Then show the empty-state prompt if nothing is loaded, or only a toast if rows are
			// already on screen.
			listView.onRefreshComplete();

			//无网络
			if (doctors == null || doctors.size() <= 0) {
				// 无数据
				showPrompt("0");
			} else {
				YYToast.showNormalShortToast(R.string.public_info_no_net_toast_prompt);
			}
		}

	}

	/**
	 * 显示异常提示
	 */
	void showPrompt(String promptType) {
		// 空白处理
		if (doctors == null || doctors.size() == 0) {

			// 创建
			if (promptLayout == null) {
				// The prompt becomes the list's empty view, so the list shows it whenever it has
				// no rows.
				promptLayout = 	PublicPromptLayout.getPublicPrompViewByType(appContext, promptType);
				listView.setEmptyView(promptLayout);

			} else {
				// Reused prompt: make it visible again and switch its content to the new type.
				// When rows are already loaded, nothing in this method runs.
				promptLayout.setVisibility(View.VISIBLE);
				promptLayout.showContentByType(promptType);
			}
		}
	}

	/**
	 * 延迟加载
	 */
	private void delayLoad() {
		// new Handler() binds to the calling thread's looper, here the main thread, and the
		// runnable runs after AppConstants.intervalMedium milliseconds.
		new Handler().postDelayed(new DoctorRankRefreshRunnable(this),
				AppConstants.intervalMedium);

	}

	/**
	 * 刷新
	 */
	private void refresh() {
		// 延迟加载
		delayLoad();
	}

	/**
	 * 绑定监听器
	 */
	private void bindListeners() {
		// 下拉刷新
		listView.setOnRefreshListener(new DoctorRankRefreshListener(this));

		// 上拉加载更多(底部到达对应位置时回调)
		listView.setOnLastItemVisibleListener(new DoctorRankLoadMoreListener(
				this));

		// Lets the list be scrolled while a refresh is still in progress.
		listView.setScrollingWhileRefreshingEnabled(true);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.id_find_doctor_back_itv:
			// Only the back icon is handled; other clicks do nothing.
			super.onBackPressed();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must be set before ensureLoadingDialog, which passes it to the filter bar.
		appContext = this;

		setContentView(R.layout.activity_find_doctor);

		// 1.初始化变量
		ensureLoadingDialog();

		// 2.添加监听器
		bindListeners();

		// 3.延迟加载
		delayLoad();
	}


	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position,
			long arg3) {
		if((doctors!=null)&&(position<doctors.size()&&doctors.get(position)!=null)){
			
			String doctorId =doctors.get(position).getDoctorId();
			
			//跳转到专家详情页面
			JumpHelper.jumpToDoctorDetail(ContextHolder.getContext(),  tag,  doctorId);
			
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Read on every resume, so an address saved elsewhere is picked up when the user comes
		// back. An empty string means no address and leaves areaFilter as it is.
		String addr = SharedPrefsUtils.getString("currentAddr", "");
		// Parse failures are printed and ignored, so the previous area filter is kept.
		try {
			if (!TextUtils.isEmpty(addr)) {

				 AddressBean bean = JSON.parseObject(addr, new RankAddressTypeReference(this));
				if(bean!=null){
					areaFilter= bean.getAreaId();
					Logger.debug("ceshichengshi", "1"+bean.getAreaName()+"2"+bean.getAreaId());
				}

			}
		} catch (Exception e) {

			e.printStackTrace();
		}
	
	}

	@Override
	public void onSelCalBack(String filterType, String filterValue,String filterName) {
		Logger.debug(tag, "filterType:"+filterType+"| filterVal:"+filterValue);
		// A type that matches none of the four codes changes no field but still triggers a reload.
		if(AppConstants.codeOne.equals(filterType)){
			areaFilter=filterValue;
		}else if(AppConstants.codeTwo.equals(filterType)){
			categoryFilter=filterValue;
		}else if(AppConstants.codeThree.equals(filterType)){
			levelFilter=filterValue;
		}else if(AppConstants.codeFour.equals(filterType)){
			sortFilter=filterValue;
		}
		
		//执行查询
		this.refresh();
		
		//回显选中状态
		if(filterLayout!=null){
			// Echoes the chosen value and name back into the bar so it shows the current pick.
			filterLayout.setSelFilterId(filterValue, filterName, filterType);
		}
	}
}
