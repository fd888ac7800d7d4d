/*
 * Handles the nearby-hospital reply the way the drug-store callback handles its list, but over
 * hospitalList, hospitalPage and doctorAdapter. The UI is released first. A successful non-empty
 * page is then merged into hospitalList, and the shared list view is bound or refreshed. An empty
 * list or a failed request shows the empty prompt instead.
 */
package com.brabevel.mobile.client.homepage;

import android.view.View;

import com.brabevel.mobile.callback.ResultCallback;
import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.finddoctor.adapter.DoctorListAdapter;
import com.brabevel.mobile.client.finddoctor.adapter.HospitalListAdapter;
import com.brabevel.mobile.client.homepage.bean.NearbyHospitalAllBean;
import com.brabevel.mobile.core.widget.YYToast;
import com.brabevel.mobile.http.bean.CommonResponse;

class NearbyHospitalCallback implements ResultCallback {
	final HomePageFragment fragment;
	final int position;

	NearbyHospitalCallback(HomePageFragment fragment, int loadMode) {
		this.fragment = fragment;
		// Load mode: 0 is a fresh first-page load that replaces rows, and non-zero values, such as
		// the scroll listener's 1, append.
		this.position = loadMode;
	}

	// 附近医院回调
	@SuppressWarnings("unchecked")
	@Override
	public void callback(int status, String errMessage, String source, Object object) {
		fragment.loadingGone();
		// 将列表点击设置为可点击
		fragment.nearbyDoctorListView.setClickable(true);
		// 服务器请求方式：成功返回后的业务逻辑
		if (status == 0 && object != null && object instanceof CommonResponse) {
			CommonResponse<NearbyHospitalAllBean> data = (CommonResponse<NearbyHospitalAllBean>) object;
			if (data.getData() != null) {
				if (data.getData().getList() != null && data.getData().getList().size() > 0) {

					// 清除之前旧数据
					if (position == 0 && fragment.hospitalList.size() > 0) {
						fragment.hospitalList.clear();
					}

					fragment.hospitalList.addAll(data.getData().getList());
					fragment.noDistanceLayout.setVisibility(View.GONE);
					// Cleared only after a non-empty page, which lets the scroll listener ask for
					// the next one.
					fragment.nearbyLoading = false;
				} else if (fragment.hospitalPage > 1) {
					// 没有更多数据
					YYToast.showNormalShortToast(R.string.public_info_get_last_data);
					// Past the first page, an empty result means there is no more data, and the
					// rows already shown stay.
					fragment.noDistanceLayout.setVisibility(View.GONE);
				} else {
					fragment.noDistanceLayout.setVisibility(View.VISIBLE);
				}
			}
			// UI处理
			if (fragment.hospitalList == null || fragment.hospitalList.size() == 0) {
				fragment.showEmptyPrompt(true, true, fragment.nearbyPromptTv);
			} else {
				// Built once over hospitalList itself, so appended pages only need a notify.
				if (fragment.doctorAdapter == null) {
					fragment.doctorAdapter = new HospitalListAdapter(fragment.context, fragment.hospitalList,
							DoctorListAdapter.MODE_SHOWN);
					fragment.nearbyDoctorListView.setAdapter(fragment.doctorAdapter);
				} else {
					// Mode 0 is hospitals, and the shared list view may still hold the drug-store
					// adapter, so this adapter is bound again.
					if (fragment.nearbyMode == 0) {
						fragment.nearbyDoctorListView.setAdapter(fragment.doctorAdapter);
					}
					fragment.doctorAdapter.notifyDataSetChanged();
				}
				fragment.showEmptyPrompt(true, false, fragment.nearbyPromptTv);
			}
		} else {
			// 服务器请求失败或者object拿到不是预期的结果
			fragment.showEmptyPrompt(false, true, fragment.nearbyPromptTv);
		}
	}
}
