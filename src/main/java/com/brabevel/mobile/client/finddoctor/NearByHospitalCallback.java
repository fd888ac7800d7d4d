/*
 * Handles the response of a nearby-hospital request and updates the hospital list it shares with
 * the activity. With indexOne as requestType, the response list becomes the activity's list under
 * a new adapter. Any other value appends to the existing list. Failures and empty pages step
 * currentPage back, never below 1, and show the "3.2" state when nothing is listed or a toast
 * otherwise.
 */
package com.brabevel.mobile.client.finddoctor;

import android.widget.ListView;

import com.brabevel.mobile.callback.ResultCallback;
import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.config2.AppConstants;
import com.brabevel.mobile.client.finddoctor.adapter.DoctorListAdapter;
import com.brabevel.mobile.client.finddoctor.adapter.HospitalListAdapter;
import com.brabevel.mobile.core.widget.YYToast;
import com.brabevel.mobile.http.bean.CommonListResponse;

class NearByHospitalCallback implements ResultCallback {
    NearByHospitalCallback(NearByHospitalActivity nearByHospitalActivity, int i) {
        this.activity = nearByHospitalActivity;
        this.requestType = i;
    }

    @Override
    public void callback(int i, String s, String s2, Object obj) {
        // Ended before any branch so the pull indicator stops even on failure.
        activity.refreshView.onRefreshComplete();
        // A null or non-CommonListResponse result counts as a failure, handled like a non-zero
        // status below.
        if (obj == null || !(obj instanceof CommonListResponse)) {
            if (activity.currentPage > 1) {
                activity.currentPage--;
            }

            if (activity.hospitals == null || activity.hospitals.size() == 0) {
                activity.showPageState("3.2");
            } else {
                YYToast.showNormalShortToast(R.string.public_info_get_data_fail_toast_prompt);
            }

            return;
        }
        activity.response = (CommonListResponse) obj;
        if (i == 0) {
            // Here getData() is the row list itself. A null list on a first-page load drops into
            // the append branch and is reported as the last page.
            if (requestType == AppConstants.indexOne && activity.response.getData() != null) {
                activity.hospitals = activity.response.getData();
                // The hospital adapter is built with the DoctorListAdapter.MODE_VISIBLE constant.
                // An empty but non-null first page still shows the "3.1" state.
                activity.adapter = new HospitalListAdapter(activity.context, activity.hospitals, DoctorListAdapter.MODE_VISIBLE);
                ListView listView = activity.refreshView.getRefreshableView();
                listView.setAdapter(activity.adapter);
                activity.showPageState("3.1");
            } else {
                if (activity.response.getData() != null && activity.response.getData() != null && activity.response.getData().size() > 0) {
                    // Appends into the list the adapter was built on, which requires an earlier
                    // first-page load.
                    activity.hospitals.addAll(activity.response.getData());
                    activity.adapter.notifyDataSetChanged();
                } else {
                    // An empty page rolls the page back, for example from 4 to 3, so the next
                    // scroll asks for it again.
                    if (activity.currentPage > 1) {
                        activity.currentPage--;
                    }
                    YYToast.showNormalShortToast(R.string.public_info_get_last_data);
                }
            }
        } else {
            if (activity.currentPage > 1) {
                activity.currentPage--;
            }
            if (activity.hospitals != null && activity.hospitals.size() != 0) {
                YYToast.showNormalShortToast(R.string.public_info_get_data_fail_toast_prompt);
            } else {
                activity.showPageState("3.2");
            }
        }
    }
    final NearByHospitalActivity activity;
    final int requestType;
}
