/*
 * Lists doctors near the last known location, page by page, filtered by faculty, hospital level
 * and doctor level. onCreate builds the filter bar and the pull-to-refresh list, and a delayed
 * runnable starts the first load. The refresh and last-item listeners call requestDoctorByLocation
 * with a request type that either restarts at page one or asks for the next page. currentPage and
 * the three filter fields are shared state read by every request, and showPageState shows a prompt
 * only while the list is empty.
 */
package com.brabevel.mobile.client.finddoctor;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.brabevel.location.LocationManager;
import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.YYBackActivity;
import com.brabevel.mobile.client.basedatas.callback.SelectCallback;
import com.brabevel.mobile.client.basedatas.citydatas.widget.BaseDataFilterLayout;
import com.brabevel.mobile.client.config2.AppConstants;
import com.brabevel.mobile.client.finddoctor.adapter.DoctorListAdapter;
import com.brabevel.mobile.client.finddoctor.bean.DoctorAllBean;
import com.brabevel.mobile.client.finddoctor.bean.DoctorBean;
import com.brabevel.mobile.client.finddoctor.http.NearbyDoctorListRequest;
import com.brabevel.mobile.client.http.CommonDynamicHttpBaseParameter;
import com.brabevel.mobile.client.http.RequestParams;
import com.brabevel.mobile.client.jump.navigation.JumpHelper;
import com.brabevel.mobile.client.widget.PublicPromptLayout;
import com.brabevel.mobile.core.util.NetworkMonitor;
import com.brabevel.mobile.http.bean.CommonResponse;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.List;

/**
 * 附近的医生
 */
public class NearByDoctorActivity extends YYBackActivity implements View.OnClickListener, SelectCallback,
		AdapterView.OnItemClickListener {
	private final String tag = "NearByDoctorActivity";
	Context context;
	PullToRefreshListView refreshView;
	/**
	 * No method in this class assigns it. Null means no page has loaded yet, which sends the next
	 * request back to page 1.
	 */
	List<DoctorBean> doctors;
	DoctorListAdapter adapter;
	CommonResponse<DoctorAllBean> response;
	/**
	 * 1-based page number of the most recent request.
	 */
	int currentPage = 1;
	private String faculty, hospitalLevel, doctorLevel;
	private BaseDataFilterLayout filterLayout;
	private PublicPromptLayout promptLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		setContentView(R.layout.activity_find_doctor);
		findViewById(R.id.id_find_doctor_back_itv).setOnClickListener(this);
		((TextView) findViewById(R.id.id_find_doctor_title_tv)).setText("附近的医生");
		filterLayout = new BaseDataFilterLayout(context, BaseDataFilterLayout.TYPE_FILTER_NEARBY_DOCTOR, this);
		((LinearLayout) findViewById(R.id.id_doctor_rank_filter_container_layout)).addView(filterLayout);
		refreshView = (PullToRefreshListView) findViewById(R.id.id_find_doctor_list_view);
		refreshView.setOnItemClickListener(this);
		refreshView.setOnRefreshListener(new NearByDoctorRefreshListener(this));
		refreshView.setOnLastItemVisibleListener(new NearByDoctorLastItemListener(this));
		refreshView.setScrollingWhileRefreshingEnabled(true);
		new Handler().postDelayed(new NearByDoctorRefreshRunnable(this), AppConstants.intervalMedium);
	}

	/**
	 * indexOne 重新加载第一页，indexTwo 加载下一页
	 */
	void requestDoctorByLocation(int requestType) {
		BDLocation location = LocationManager.getInstance().getLastLocation();
		// Without network or a cached location, no request is made. The refresh spinner is
		// stopped, and the empty prompt gets type "0" when offline or "3.2" when only the location
		// is missing.
		if (!NetworkMonitor.isNetworkAvailable() || location == null) {
			refreshView.onRefreshComplete();
			showPageState(NetworkMonitor.isNetworkAvailable() ? "3.2" : "0");
			return;
		}
		// Example: after pages 1 and 2, a next-page call asks for page 3. An indexOne call, or any
		// call made before doctors exists, asks for page 1. The page number is raised before the
		// request is sent.
		if (doctors == null || requestType == AppConstants.indexOne) {
			currentPage = 1;
		} else {
			currentPage++;
		}
		// Any filter not yet chosen is passed as null.
		new NearbyDoctorListRequest(this, new NearByDoctorCallback(this, requestType)).executeCached(
				new CommonDynamicHttpBaseParameter(RequestParams.nearbyDoctorParams(currentPage, location.getLongitude(),
						location.getLatitude(), faculty, hospitalLevel, doctorLevel)).copy(), false);
	}

	/**
	 * 列表为空时显示提示
	 */
	void showPageState(String type) {
		// A non-empty list keeps its rows and shows no prompt.
		if (doctors == null || doctors.size() == 0) {
			if (promptLayout == null) {
				// Created once and installed as the list's empty view; later calls reuse it and
				// only change its content type.
				promptLayout = PublicPromptLayout.getPublicPrompViewByType(context, type);
				refreshView.setEmptyView(promptLayout);
			} else {
				promptLayout.setVisibility(View.VISIBLE);
				promptLayout.showContentByType(type);
			}
		}
	}

	@Override
	public void onClick(View v) {
		// Only the back view is registered with this listener, so every click goes back.
		super.onBackPressed();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Items come from the list's own adapter by position, and a null item is ignored.
		DoctorBean doctor = (DoctorBean) parent.getAdapter().getItem(position);
		if (doctor != null) {
			JumpHelper.jumpToDoctorDetail(context, tag, doctor.getDoctorId());
		}
	}

	@Override
	public void onSelCalBack(String filterType, String filterValue, String filterName) {
		// Only the types codeTwo, codeThree and codeFour change a filter. Any other type still
		// updates the filter bar and restarts the refresh.
		if (AppConstants.codeTwo.equals(filterType)) {
			faculty = filterValue;
		} else if (AppConstants.codeThree.equals(filterType)) {
			hospitalLevel = filterValue;
		} else if (AppConstants.codeFour.equals(filterType)) {
			doctorLevel = filterValue;
		}
		filterLayout.setSelFilterId(filterValue, filterName, filterType);
		// Puts the list into its refreshing state, which hands off to the registered refresh
		// listener to reload with the new filters.
		refreshView.setRefreshing(true);
	}
}
