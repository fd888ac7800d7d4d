/*
 * Runs one search for a keyword and type and shows the results in a pull-to-refresh list.
 * onCreateView reads the last known city and then branches: type 0 makes a single request with
 * refresh and item clicks turned off, while any other type allows pulls in both directions and
 * loads page 1 through requestData. Replies reach SearchCallback or SearchResponseCallback, which
 * write items, allResults, page and the adapters back into this fragment, and
 * SearchRefreshListener asks for further pages.
 */
package com.brabevel.mobile.client.finddoctor.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.baidu.location.BDLocation;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.brabevel.location.LocationManager;
import com.brabevel.mobile.client.BaseFragment;
import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.config2.AppConstants;
import com.brabevel.mobile.client.finddoctor.adapter.SearchAllAdapter;
import com.brabevel.mobile.client.finddoctor.adapter.SearchItemAdapter;
import com.brabevel.mobile.client.finddoctor.bean.SearchAllBean;
import com.brabevel.mobile.client.finddoctor.bean.SearchItemBean;
import com.brabevel.mobile.client.finddoctor.http.GetSearchAllRequest;
import com.brabevel.mobile.client.http.CommonDynamicHttpBaseParameter;
import com.brabevel.mobile.client.http.RequestParams;
import com.brabevel.mobile.client.jump.navigation.JumpHelper;
import com.brabevel.mobile.client.widget.PublicPromptLayout;
import com.brabevel.mobile.core.log.Logger;
import com.brabevel.mobile.core.util.NetworkMonitor;
import com.brabevel.mobile.core.widget.YYToast;

import java.util.List;

/**
 * 大搜索界面
 * 
 */
public class SearchFragment extends BaseFragment implements AdapterView.OnItemClickListener {
	private String sourcePage = "";
	/**
	 * Rows bound to itemAdapter; paging appends to this list and then notifies itemAdapter.
	 */
	List<SearchItemBean> items;
	List<SearchAllBean> allResults;
	SearchAllAdapter allAdapter;
	SearchItemAdapter itemAdapter;
	/** 数据内容 */
	PullToRefreshListView listView;
	Context activity;
	/** 数据为空之提示 */
	private PublicPromptLayout promptLayout;
	/** 标识页数 */
	int page = 1;
	/** 标识搜索类型 */
	String type = "";
	private String keyword;
	/**
	 * 保存所在城市
	 */
	private String city = "";

	public SearchFragment(String keyword, String type) {
		this.type = type;
		this.keyword = keyword;
	}

	public SearchFragment() {

	}

	/**
	 * @param dataTag
	 *            判断是否是上拉刷新数据
	 * @param keyword
	 *            关键字
	 */
	final void requestData(int dataTag, String keyword) {
		// Page 1 is sent on a first load (no results yet) or on a pull-down (indexOne), and a
		// pull-up (indexTwo) asks for the next page. Example: after pages 1 and 2 a pull-up sends
		// page 3, and if that reply is empty the callback sets page back to 2.
		if (NetworkMonitor.isNetworkAvailable()) {
			if (allResults == null || dataTag == AppConstants.indexOne) {
				page = 1;
			} else if (dataTag == AppConstants.indexTwo) {
				page++;
			}
			loadingShow();
			new GetSearchAllRequest(activity, new SearchResponseCallback(
					SearchFragment.this, dataTag))
					.executeCached(new CommonDynamicHttpBaseParameter(
							RequestParams.areaSearchParams(keyword, page, "",
									type, city)).copy(), false);
		} else {
			// Without network the pull animation is stopped so the list does not stay refreshing;
			// a toast appears if results exist, otherwise the offline prompt.
			listView.onRefreshComplete();
			if (allResults != null && allResults.size() > 0) {
				// 上拉下拉情况提示
				YYToast.showNormalShortToast(R.string.public_info_no_net_toast_prompt);
			} else {
				// 首次进入情况
				showEmptyPrompt("0");
			}
		}
	}

	/**
	 * The listener keeps this keyword, so every pull repeats the same search.
	 */
	private void setRefreshListener(String keyword) {

		listView.setOnRefreshListener(new SearchRefreshListener(this, keyword));
	}

	/** 顶部数据更新 */
	private void ensureLoadingDialog() {
		// The prompt layout is hidden before page 1 is requested.
		if (promptLayout != null) {
			promptLayout.setVisibility(View.GONE);
		}
		requestData(AppConstants.indexOne, keyword);
	}

	/**
	 * 通过关键字进行搜索，不进行上拉加载和下拉刷新
	 * 
	 * @param keyword
	 *            关键字
	 */
	private void searchByKeyword(String keyword) {
		// Sends the current page, 1 on first use, and routes the reply to SearchCallback rather
		// than the paging callback.
		if (NetworkMonitor.isNetworkAvailable()) {
			loadingShow();
			new GetSearchAllRequest(activity, new SearchCallback(this))
					.executeCached(new CommonDynamicHttpBaseParameter(
							RequestParams.areaSearchParams(keyword, page, "",
									type, city)).copy(), false);
		} else {
			showEmptyPrompt("0");
		}
	}

	final void showEmptyPrompt(String promptType) {
		if (allResults == null || allResults.size() == 0) {
			listView.setVisibility(View.GONE);
			if (promptLayout == null) {
				promptLayout = PublicPromptLayout.getPublicPrompViewByType(
						activity, promptType);
				listView.setEmptyView(promptLayout);
			} else {
				promptLayout.setVisibility(View.VISIBLE);
				promptLayout.showContentByType(promptType);
			}
		}
	}

	/**
	 * Works like showEmptyPrompt but tests items, the rows of the first result group, so a reply
	 * whose first group is empty still shows the prompt.
	 */
	final void showEmptyItemsPrompt(String promptType) {
		if (items == null || items.size() == 0) {
			listView.setVisibility(View.GONE);
			if (promptLayout == null) {
				promptLayout = PublicPromptLayout.getPublicPrompViewByType(
						activity, promptType);
				listView.setEmptyView(promptLayout);
			} else {
				promptLayout.setVisibility(View.VISIBLE);
				promptLayout.showContentByType(promptType);
			}
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.disease_search_list_layout,
				container, false);
		activity = getActivity();
		listView = (PullToRefreshListView) view
				.findViewById(R.id.id_search_list_match_lv);
		promptLayout = (PublicPromptLayout) view
				.findViewById(R.id.id_search_list_layout);
		// 获取当前所在城市
		BDLocation lastLocation = LocationManager.getInstance()
				.getLastLocation();
		// The city stays empty when no location is known; a trailing 市 is cut, so 北京市 is sent as
		// 北京.
		if (lastLocation != null && lastLocation.getCity() != null) {
			this.city = lastLocation.getCity();
			if (city != null && city.endsWith("市")) {
				city = city.substring(0, city.length() - 1);
				Logger.debug("testarease", city);
			}
		}
		// type must be non-null here; 0 selects the single-request mode, and any other value turns
		// on paging and item clicks.
		if (type.equals("0")) {
			searchByKeyword(keyword);
			listView.setMode(PullToRefreshBase.Mode.DISABLED);// 禁止刷新
			listView.setOnItemClickListener(null);
			listView.setBackgroundColor(activity.getResources().getColor(
					R.color.yy_all_backgroud_color_F2F9F8));
		} else {
			setRefreshListener(keyword);
			listView.setMode(PullToRefreshBase.Mode.BOTH);
			listView.setOnItemClickListener(SearchFragment.this);
			ensureLoadingDialog();
			listView.setBackgroundResource(R.drawable.oval_all_bg);
		}
		return view;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		SearchItemBean bean = (SearchItemBean) parent.getAdapter()
				.getItem(position);
		// Same codes as RankFragment: each of 1 to 4 opens its own screen, and other values ignore
		// the tap.
		switch (type) {
		case "3":// 医生
			JumpHelper.jumpToDoctorDetail(activity, sourcePage, bean.getDoctorId());
			break;
		// 地区
		case "1":
			JumpHelper.jumpToSearchDisease(activity, sourcePage, bean.getId(), bean.getName());
			break;
		// 医院
		case "2":
			JumpHelper.jumpToHospitalMain(activity, sourcePage, bean.getHospitalId());
			break;
		// 科室
		case "4":
			JumpHelper.jumpToFacultyMain(activity, sourcePage, bean.getFacultyId(),
					bean.getHospitalName(), bean.getFacultyName());
			break;
		default:
			break;
		}
	}

}
