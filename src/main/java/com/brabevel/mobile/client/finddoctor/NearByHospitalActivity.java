/*
 * Lists hospitals near the last known location, one page at a time, on the same layout as the
 * nearby doctor list. A delayed runnable and the refresh and last-item listeners call
 * requestHospittalByLocation, which picks the page and sends the request. An inline callback
 * unwraps the response into a CommonListResponse before passing it to NearByHospitalCallback.
 * showPageState shows a prompt only while hospitals is empty.
 */
package com.brabevel.mobile.client.finddoctor;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.brabevel.location.LocationManager;
import com.brabevel.mobile.callback.ResultCallback;
import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.YYBackActivity;
import com.brabevel.mobile.client.config2.AppConstants;
import com.brabevel.mobile.client.finddoctor.adapter.HospitalListAdapter;
import com.brabevel.mobile.client.finddoctor.http.NearbyHospitalListRequest;
import com.brabevel.mobile.client.homepage.bean.NearbyHospitalAllBean;
import com.brabevel.mobile.client.hospital.bean.HospitalInformationBean;
import com.brabevel.mobile.client.http.CommonDynamicHttpBaseParameter;
import com.brabevel.mobile.client.http.RequestParams;
import com.brabevel.mobile.client.jump.navigation.JumpHelper;
import com.brabevel.mobile.client.widget.PublicPromptLayout;
import com.brabevel.mobile.core.util.NetworkMonitor;
import com.brabevel.mobile.http.bean.CommonListResponse;
import com.brabevel.mobile.http.bean.CommonResponse;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.List;

/**
 * 附近的医院
 */
public class NearByHospitalActivity extends YYBackActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
	private final String tag = "NearByHospitalActivity";
	Context context;
	PullToRefreshListView refreshView;
	/**
	 * No method in this class assigns it. Null forces the next request back to page 1.
	 */
	List<HospitalInformationBean> hospitals;
	HospitalListAdapter adapter;
	CommonListResponse response;
	int currentPage = 1;
	private PublicPromptLayout promptLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		setContentView(R.layout.activity_find_doctor);
		findViewById(R.id.id_find_doctor_back_itv).setOnClickListener(this);
		((TextView) findViewById(R.id.id_find_doctor_title_tv)).setText("附近的医院");
		refreshView = (PullToRefreshListView) findViewById(R.id.id_find_doctor_list_view);
		refreshView.setOnItemClickListener(this);
		refreshView.setOnRefreshListener(new NearByHospitalRefreshListener(this));
		refreshView.setOnLastItemVisibleListener(new NearByHospitalLastItemListener(this));
		refreshView.setScrollingWhileRefreshingEnabled(true);
		new Handler().postDelayed(new NearByHospitalRefreshRunnable(this), AppConstants.intervalMedium);
	}

	/**
	 * indexOne 重新加载第一页，indexTwo 加载下一页
	 */
	void requestHospittalByLocation(final int requestType) {
		BDLocation location = LocationManager.getInstance().getLastLocation();
		// Without network or a location, no request is made and the refresh is stopped. The prompt
		// gets type "0" when offline, or "3.2" when only the location is missing.
		if (!NetworkMonitor.isNetworkAvailable() || location == null) {
			refreshView.onRefreshComplete();
			showPageState(NetworkMonitor.isNetworkAvailable() ? "3.2" : "0");
			return;
		}
		// Example: if page 4 was requested last, a next-page call sends page 5, while an indexOne
		// call resets to page 1. The page number is raised before the request is sent.
		if (hospitals == null || requestType == AppConstants.indexOne) {
			currentPage = 1;
		} else {
			currentPage++;
		}
		// 接口返回 {list:[医院]}，取出列表交给 NearByHospitalCallback
		new NearbyHospitalListRequest(this, new ResultCallback() {
			@Override
			public void callback(int status, String message, String code, Object result) {
				// Any result other than a CommonResponse carrying a NearbyHospitalAllBean reaches
				// NearByHospitalCallback as a null list. Status, message and code are passed
				// through unchanged.
				CommonListResponse<HospitalInformationBean> list = null;
				if (result instanceof CommonResponse && ((CommonResponse) result).getData() instanceof NearbyHospitalAllBean) {
					list = new CommonListResponse<>();
					list.setData(((NearbyHospitalAllBean) ((CommonResponse) result).getData()).getList());
				}
				// A new NearByHospitalCallback is built for each response. requestType is declared
				// final so this anonymous class can capture it.
				new NearByHospitalCallback(NearByHospitalActivity.this, requestType).callback(status, message, code, list);
			}
		}).executeCached(new CommonDynamicHttpBaseParameter(RequestParams.distanceParams(currentPage, "",
				location.getLongitude(), location.getLatitude())).copy(), false);
	}

	/**
	 * 列表为空时显示提示
	 */
	void showPageState(String type) {
		if (hospitals == null || hospitals.size() == 0) {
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
		// Only the back view uses this listener, so any click goes back.
		super.onBackPressed();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// A null item from the adapter is ignored; otherwise the hospital's main page opens using
		// its id.
		HospitalInformationBean hospital = (HospitalInformationBean) parent.getAdapter().getItem(position);
		if (hospital != null) {
			JumpHelper.jumpToHospitalMain(context, tag, hospital.getHospitalId());
		}
	}
}
