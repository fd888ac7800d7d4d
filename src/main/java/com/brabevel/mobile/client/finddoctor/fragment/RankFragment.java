/*
 * Shows one ranking list. onCreateView inflates the layout, sets this fragment as the ListView
 * click handler and at once requests the ranking for targetId, or shows the offline prompt when
 * there is no network. The reply goes to RankResponseCallback, which writes this fragment's
 * package-private fields (activity, items, adapter, listView, rankInfo, type) and calls
 * showPromptByType. Tapping a row opens the screen that matches type.
 */
package com.brabevel.mobile.client.finddoctor.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.brabevel.mobile.client.BaseFragment;
import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.finddoctor.adapter.SearchItemAdapter;
import com.brabevel.mobile.client.finddoctor.bean.RankListBean;
import com.brabevel.mobile.client.finddoctor.bean.SearchItemBean;
import com.brabevel.mobile.client.finddoctor.http.RankListRequest;
import com.brabevel.mobile.client.http.CommonDynamicHttpBaseParameter;
import com.brabevel.mobile.client.http.RequestParams;
import com.brabevel.mobile.client.jump.navigation.JumpHelper;
import com.brabevel.mobile.client.widget.PublicPromptLayout;
import com.brabevel.mobile.core.util.NetworkMonitor;

import java.util.List;

/**
 * 排行榜子列表详情
 * 
 */
public class RankFragment extends BaseFragment implements AdapterView.OnItemClickListener {
	/**
	 * Assigned in onCreateView, before the request and any prompt use it.
	 */
	Context activity;
	private String sourcePage = "";
	List<SearchItemBean> items;
	SearchItemAdapter adapter;
	/** 数据内容 */
	ListView listView;
	/** 数据为空之提示 */
	private PublicPromptLayout promptLayout;
	RankListBean rankInfo;
	String type;
	private String targetId;

	/**
	 * targetId is sent as the ranking request parameter and type picks the click target; the
	 * no-arg constructor leaves both null.
	 */
	public RankFragment(String targetId, String type) {
		this.type = type;
		this.targetId = targetId;
	}

	public RankFragment() {
	}

	/**
	 * Acts only when no items are bound: the list is hidden and the prompt is shown, built from
	 * promptType on first use and otherwise made visible and refilled.
	 */
	final void showPromptByType(String promptType) {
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

	/** 顶部数据更新 */
	private void ensureLoadingDialog() {
		if (NetworkMonitor.isNetworkAvailable()) {
			loadingShow();
			new RankListRequest(activity, new RankResponseCallback(this)).executeCached(
					new CommonDynamicHttpBaseParameter(RequestParams
							.rankParams(targetId)).copy(), false);
		} else {
			// Prompt type 0 is the value used on this offline path; SearchFragment passes the same
			// value in the same case.
			showPromptByType("0");
		}

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.rank_list_detail_layout,
				container, false);
		activity = getActivity();
		listView = (ListView) view.findViewById(R.id.id_rank_list_match_lv);
		promptLayout = (PublicPromptLayout) view
				.findViewById(R.id.id_search_list_layout);
		listView.setOnItemClickListener(RankFragment.this);
		ensureLoadingDialog();
		return view;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		SearchItemBean bean = (SearchItemBean) parent.getAdapter()
				.getItem(position);
		// Codes 1 to 4 each open their own screen with fields from the tapped bean; any other
		// value leaves the tap unhandled.
		switch (type) {
		case "3":// 医生
			JumpHelper.jumpToDoctorDetail(activity, sourcePage, bean.getDoctorId());
			break;
		case "1":// 地区榜
			JumpHelper.jumpToSearchDisease(activity, sourcePage, bean.getId(), bean.getName());
			break;
		case "2":// 医院
			JumpHelper.jumpToHospitalMain(activity, sourcePage, bean.getHospitalId());
			break;
		case "4":// 科室
			JumpHelper.jumpToFacultyMain(activity, sourcePage, bean.getFacultyId(),
					bean.getHospitalName(), bean.getFacultyName());
			break;
		default:
			break;
		}
	}
}
