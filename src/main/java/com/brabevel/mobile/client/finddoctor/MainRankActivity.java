/*
 * Shows a pull-to-refresh list of rankings for one region, whose id comes from the launching
 * intent. onCreate reads that id, finds the back button, the empty-state prompt and the list in
 * the layout, wires refresh and load-more, and posts a delayed load. loadData builds the request
 * from the region id alone and hands the result to a callback that receives this activity and the
 * request type. When offline, it ends the refresh and shows either the prompt or a toast.
 */
package com.brabevel.mobile.client.finddoctor;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.YYBackActivity;
import com.brabevel.mobile.client.basedatas.citydatas.beans.AddressBean;
import com.brabevel.mobile.client.config2.AppConstants;
import com.brabevel.mobile.client.finddoctor.adapter.RankListAdapter;
import com.brabevel.mobile.client.finddoctor.bean.RankListBean;
import com.brabevel.mobile.client.finddoctor.http.GetRankListRequest;
import com.brabevel.mobile.client.http.CommonDynamicHttpBaseParameter;
import com.brabevel.mobile.client.http.RequestParams;
import com.brabevel.mobile.client.widget.PublicPromptLayout;
import com.brabevel.mobile.core.log.Logger;
import com.brabevel.mobile.core.util.NetworkMonitor;
import com.brabevel.mobile.core.util.SharedPrefsUtils;
import com.brabevel.mobile.core.widget.YYToast;
import com.brabevel.mobile.http.bean.CommonListResponse;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

/**
 * 专家咨询
 * 
 * 专家排行
 */
public class MainRankActivity extends YYBackActivity implements View.OnClickListener {

	private final String tag = "MainRankActivity";

	Context appContext;

	/**
	 * 列表控件
	 */
	PullToRefreshListView listView;

	/**
	 * 列表适配器
	 */
	RankListAdapter adapter;

	/**
	 * 列表数据
	 */
	List<RankListBean> rankList = null;

	/**
	 * 当前页号
	 */
	int pageIndex = 1;

	/**
	 * 请求医生排行列表
	 */
	CommonListResponse<RankListBean> response;

	// 页面控件
	private ImageView backButton;
	/**
	 * Taken from the layout by initViews, so showPrompt normally only has to update and show it.
	 */
	private PublicPromptLayout promptLayout;

	// 区域ID
	private String regionId;

	/**
	 * 初始化变量
	 */
	private void ensureLoadingDialog() {

		// 读取Id
		Serializable serializable = getIntent().getSerializableExtra(
				AppConstants.intentParamsMapKey);
		// Without the intent map, regionId stays null and is passed to rankParams as null.
		if (serializable != null) {
			@SuppressWarnings("unchecked")
			HashMap<String, String> params = (HashMap<String, String>) serializable;

			regionId = params.get(AppConstants.rankIdKey);
		}
	}

	/**
	 * 加载数据
	 */
	void loadData(int requestType) {

		// 网络
		if (NetworkMonitor.isNetworkAvailable()) {

			// 首次
			if (rankList == null || requestType == AppConstants.indexOne) {
				// A null list or a refresh (indexOne) resets to page 1. Example: with rows loaded,
				// a load-more (indexTwo) moves page 1 to page 2.
				pageIndex = 1;
			} else if ((requestType == AppConstants.indexTwo)) {
				pageIndex++;
			}

			// The parameters come from RequestParams.rankParams(regionId), wrapped in a
			// CommonDynamicHttpBaseParameter; the callback receives this activity and the request
			// type.
			new GetRankListRequest(this,
					new RankListCallback(this, requestType))
					.executeCached(
							new CommonDynamicHttpBaseParameter(
									RequestParams.rankParams( regionId)).copy(), false);
		} else {
			// Offline: end the refresh state, then show the prompt when nothing is loaded, or a
			// toast otherwise.
			listView.onRefreshComplete();

			// 无网络
			if (rankList == null || rankList.size() <= 0) {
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
		if (rankList == null || rankList.size() == 0) {

			// 创建
			if (promptLayout == null) {
				// Reached only if the layout had no prompt view with that id; the created prompt
				// then becomes the list's empty view.
				promptLayout = PublicPromptLayout.getPublicPrompViewByType(
						appContext, promptType);
				listView.setEmptyView(promptLayout);

			} else {
				promptLayout.setVisibility(View.VISIBLE);
				promptLayout.showContentByType(promptType);
			}
		}
	}

	/**
	 * 初始化组件
	 */
	private void initViews() {
		// 控件
		backButton = (ImageView) findViewById(R.id.id_main_rank_back_iv);
		backButton.setOnClickListener(this);
		promptLayout = (PublicPromptLayout) findViewById(R.id.id_main_rank_empty_layout);
		listView = (PullToRefreshListView) findViewById(R.id.id_main_rank_lv);
	}

	/**
	 * 延迟加载
	 */
	private void delayLoad() {
		// Posts on the main thread's looper and runs after AppConstants.intervalMedium
		// milliseconds.
		new Handler().postDelayed(new MainRankRefreshRunnable(this),
				AppConstants.intervalMedium);

	}

	/**
	 * 绑定监听器
	 */
	private void bindListeners() {
		// 下拉刷新
		listView.setOnRefreshListener(new MainRankRefreshListener(this));

		// 上拉加载更多(底部到达对应位置时回调)
		listView.setOnLastItemVisibleListener(new MainRankLoadMoreListener(
				this));

		// Lets the list scroll while a refresh is running.
		listView.setScrollingWhileRefreshingEnabled(true);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.id_main_rank_back_iv:
			super.onBackPressed();
			break;

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// ensureLoadingDialog reads only the intent, so it can run before the views exist.
		// initViews must come before bindListeners, which uses listView.
		appContext = this;

		setContentView(R.layout.activity_rank);

		// 1.初始化变量
		ensureLoadingDialog();

		// 2.初始化组件
		initViews();

		// 3.添加监听器
		bindListeners();

		// 4.延迟加载
		delayLoad();
	}

	@Override
	protected void onResume() {
		super.onResume();

		// The saved address is parsed but only logged, with no field set from it; parse errors are
		// printed and ignored.
		String addr = SharedPrefsUtils.getString("currentAddr", "");
		try {
			if (!TextUtils.isEmpty(addr)) {

				AddressBean bean = JSON.parseObject(addr,
						new MainRankAddressTypeReference(this));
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
