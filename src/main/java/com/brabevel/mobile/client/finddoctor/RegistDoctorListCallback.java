/*
 * Applies one page of a doctor list to RegistDoctorActivity. A first load (mode indexOne) also
 * takes hospital and faculty info from the response and binds the header before building the
 * adapter. Later pages are appended to the same list. An empty later page or a failure steps
 * pageIndex back, then either toasts when rows exist or shows the empty prompt when none do. Every
 * path finishes the pull-to-refresh.
 */
package com.brabevel.mobile.client.finddoctor;

import android.widget.ListView;

import java.util.ArrayList;

import com.brabevel.mobile.callback.ResultCallback;
import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.config2.AppConstants;
import com.brabevel.mobile.client.finddoctor.adapter.DoctorListAdapter;
import com.brabevel.mobile.client.finddoctor.bean.DoctorAllBean;
import com.brabevel.mobile.core.widget.YYToast;
import com.brabevel.mobile.http.bean.CommonResponse;

class RegistDoctorListCallback implements ResultCallback {
	final RegistDoctorActivity activity;
	final int mode;

	RegistDoctorListCallback(RegistDoctorActivity a, int m) {
		this.activity = a;
		this.mode = m;
	}

	public void callback(int type, String code, String desc, Object result) {
		if (result != null && result instanceof CommonResponse) {
			activity.response = (CommonResponse<DoctorAllBean>) result;
			if (type == 0) {
				// 成功
				// 1.首次加载，初始化数据
				if (mode == AppConstants.indexOne && activity.response.getData() != null) {
					activity.doctors = activity.response.getData().getList();
					if (activity.doctors == null) {
						activity.doctors = new ArrayList<>();
					}
					activity.hospitalInfo=activity.response.getData().getHospital();
					activity.facultyInfo=activity.response.getData().getFaculty();
					// This runs on each first load, so a pull-to-refresh also refreshes the
					// header.
					activity.bindHeadInfo();
					
					// This adapter is built with MODE_GONE, whereas the other lists in this
					// package use MODE_NONE.
					activity.adapter = new DoctorListAdapter(activity.context, activity.doctors,DoctorListAdapter.MODE_GONE);
					((ListView) activity.listView.getRefreshableView()).setAdapter(activity.adapter);
					activity.showEmptyPrompt("3.1");
					
				}
				// 2.加载更多
				else if (activity.response.getData() != null && activity.response.getData().getList() != null && activity.response.getData().getList().size() > 0) {
					// Rows are appended to the list the adapter already holds, so a notify is
					// enough to redraw.
					activity.doctors.addAll(activity.response.getData().getList());
					activity.adapter.notifyDataSetChanged();
				}
				// 没有更多的数据
				else {
					// For example, a pageIndex of 2 with no new rows returns to 1, and 1 is left
					// as is.
					if (activity.pageIndex > 1) {
						activity.pageIndex--;
					}
					YYToast.showNormalShortToast(R.string.public_info_get_last_data);
				}
			}
			// 获取数据失败，但是本地已经有缓存数据,弹出错误信息
			else if ((activity.doctors != null && activity.doctors.size() != 0)) {
				if (activity.pageIndex > 1) {
					activity.pageIndex--;
				}
				YYToast.showNormalShortToast(R.string.public_info_get_data_fail_toast_prompt);
			}
			// 获取数据失败，且本地无缓存数据，点击刷新提示
			else {
				if (activity.pageIndex > 1) {
					activity.pageIndex--;
				}
				activity.showEmptyPrompt("3.2");
				
			}

		}
		// 返回结果为空或类型不符
		else {
			// A null result or a foreign one takes the same path as a failed request.
			if (activity.pageIndex > 1) {
				activity.pageIndex--;
			}
			if (activity.doctors != null && activity.doctors.size() != 0) {
				YYToast.showNormalShortToast(R.string.public_info_get_data_fail_toast_prompt);
			} else {
				activity.showEmptyPrompt("3.2");
				
			}
		}

		// This runs on every path so the list leaves its refreshing state.
		activity.listView.onRefreshComplete();
	}

}
