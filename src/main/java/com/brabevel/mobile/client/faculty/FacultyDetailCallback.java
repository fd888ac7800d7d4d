/*
 * Handles the reply to one doctor-list request for FacultyMainActivity, writing straight into its
 * package-private fields. A type equal to AppConstants.indexOne marks a first-page load, which
 * replaces the header data, the doctor list and the adapter. Any other type appends a further
 * page. On an empty page or a failure it steps pageIndex back, so the next pull asks for the same
 * page again.
 */
package com.brabevel.mobile.client.faculty;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.brabevel.mobile.callback.ResultCallback;
import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.config2.AppConstants;
import com.brabevel.mobile.client.faculty.bean.FacultyDetailBean;
import com.brabevel.mobile.client.finddoctor.adapter.DoctorListAdapter;
import com.brabevel.mobile.core.util.StringUtils;
import com.brabevel.mobile.core.widget.YYToast;
import com.brabevel.mobile.http.bean.CommonResponse;

class FacultyDetailCallback implements ResultCallback {

	final FacultyMainActivity facultyMainActivity;
	final int type;

	FacultyDetailCallback(FacultyMainActivity facultyMainActivity, int type) {
		this.facultyMainActivity = facultyMainActivity;
		this.type = type;
	}

	@Override
	public void callback(int statusCode, String key, String msg, Object result) {
		// The loading indicator is hidden before any branch, so every reply clears it.
		facultyMainActivity.loadingGone();
		if (result != null && result instanceof CommonResponse) {
			CommonResponse response = (CommonResponse) result;
			if (statusCode == 0) {

				if (type == AppConstants.indexOne) {
					// After a first page, only pulling from the list end is enabled, and that pull
					// requests further pages.
					facultyMainActivity.listView.setMode(Mode.PULL_FROM_END);
					facultyMainActivity.detail = (FacultyDetailBean) response.getData();
					String facultyDoctorCount = facultyMainActivity.detail.getCount();
					facultyMainActivity.specializeTags = facultyMainActivity.detail.getSpecialize();
					facultyMainActivity.doctors = facultyMainActivity.detail.getDoctorList();
					facultyMainActivity.doctorCountView.setText(StringUtils.formatString(
							R.string.faculty_doctor_count, facultyDoctorCount));
					facultyMainActivity.searchCheckView.setText(StringUtils.formatString(
							R.string.faculty_disease_doctor, facultyMainActivity.currentDisease,
							facultyDoctorCount));
					facultyMainActivity.adapter = new DoctorListAdapter(facultyMainActivity.context, facultyMainActivity.doctors,
							DoctorListAdapter.MODE_GONE);
					facultyMainActivity.listView.setAdapter(facultyMainActivity.adapter);
					facultyMainActivity.showEmptyPrompt("5.1");
					// A tag button click sets the flag, so its own selection is not wiped by
					// rebuilding the tags.
					if (facultyMainActivity.tagSelectionChanged == false)
						facultyMainActivity.renderDiseaseTags();
				} else {
					// 判断还有没有数据，有数据刷新，
					if (((FacultyDetailBean) response.getData()).getDoctorList() != null
							&& ((FacultyDetailBean) response.getData()).getDoctorList().size() > 0) {
						facultyMainActivity.doctors.addAll(((FacultyDetailBean) response.getData()).getDoctorList());
						facultyMainActivity.adapter.notifyDataSetChanged();
					} else {
						// Example: a pull moved pageIndex from 2 to 3 and page 3 came back empty,
						// so it returns to 2 and further pulls are disabled.
						if (facultyMainActivity.pageIndex > 1)
							facultyMainActivity.pageIndex--;
						facultyMainActivity.adapter.notifyDataSetChanged();
						facultyMainActivity.listView.onRefreshComplete();
						YYToast.showNormalShortToast(R.string.public_info_get_last_data);
						facultyMainActivity.listView.setMode(Mode.DISABLED);
					}
					facultyMainActivity.listView.onRefreshComplete();
				}
			} else {
				// A failed first page needs no rollback, because loadFacultyData already set
				// pageIndex to 1.
				if (type != AppConstants.indexOne && facultyMainActivity.pageIndex > 1)
					facultyMainActivity.pageIndex--;
				facultyMainActivity.listView.onRefreshComplete();
				if (facultyMainActivity.doctors == null || facultyMainActivity.doctors.size() == 0) {
					YYToast.showNormalShortToast(R.string.public_info_get_data_fail_toast_prompt);
				}
			}
		} else {
			if (facultyMainActivity.pageIndex > 1)
				facultyMainActivity.pageIndex--;
			facultyMainActivity.listView.onRefreshComplete();
			// 首页未加载成功的情况
			if (facultyMainActivity.specializeTags == null) {
				facultyMainActivity.showEmptyPrompt("6.2");
			} else {
				YYToast.showNormalShortToast(R.string.public_info_get_data_fail_toast_prompt);
			}
		}

	}
}
