/*
 * Handles the response of a nearby-doctor request and updates the list state it shares with the
 * activity. requestType picks the mode: indexOne replaces the list and adapter with a fresh first
 * page, and any other value appends one more page to the existing list. Failures and empty pages
 * step the activity's currentPage back so the same page can be asked for again. They then show
 * either the "3.2" page state, when nothing is listed yet, or a toast, when earlier rows stay
 * visible.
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

class NearByDoctorCallback implements ResultCallback {
    NearByDoctorCallback(NearByDoctorActivity nearByDoctorActivity, int i) {
        this.activity = nearByDoctorActivity;
        this.requestType = i;
    }

    @Override
    public void callback(int i, String s, String s2, Object obj) {
        // Stopped first so the pull indicator ends on every outcome, failures included.
        activity.refreshView.onRefreshComplete();
        // A null or non-CommonResponse result counts as a failure. currentPage steps back but
        // never below 1, so 3 becomes 2 and 1 stays 1.
        if (obj == null || !(obj instanceof CommonResponse)) {
            if (activity.currentPage > 1) {
                activity.currentPage--;
            }

            if (activity.doctors == null || activity.doctors.size() == 0) {
                activity.showPageState("3.2");
            } else {
                YYToast.showNormalShortToast(R.string.public_info_get_data_fail_toast_prompt);
            }

            return;
        }
        activity.response = (CommonResponse<DoctorAllBean>) obj;
        // Status 0 means success; any other status goes to the failure branch below.
        if (i == 0) {
            // A first-page result with null data falls to the append branch, which reports it as
            // the last page.
            if (requestType == AppConstants.indexOne && activity.response.getData() != null) {
                activity.doctors = activity.response.getData().getList();
                // A null list is replaced by an empty one so later pages can be added to it. An
                // empty first page still shows the "3.1" state with no rows.
                if (activity.doctors == null) {
                    activity.doctors = new ArrayList<>();
                }
                activity.adapter = new DoctorListAdapter(activity.context,
                        activity.doctors, DoctorListAdapter.MODE_VISIBLE);
                ListView listView = activity.refreshView.getRefreshableView();
                listView.setAdapter(activity.adapter);
                activity.showPageState("3.1");
            } else {
                // Appending relies on doctors and adapter from an earlier first-page load. A
                // missing or empty page means there is nothing more to load.
                if (activity.response.getData() == null || activity.response.getData().getList() == null || activity.response.getData().getList().size() <= 0) {
                    if (activity.currentPage > 1) {
                        activity.currentPage--;
                    }

                    YYToast.showNormalShortToast(R.string.public_info_get_last_data);
                } else {
                    // Rows go into the same list the adapter holds, so notifying the adapter is
                    // enough to show them.
                    activity.doctors.addAll(activity.response.getData().getList());
                    activity.adapter.notifyDataSetChanged();
                }
            }
        } else {
            if (activity.currentPage > 1) {
                activity.currentPage--;
            }

            if (activity.doctors != null && activity.doctors.size() != 0) {
                YYToast.showNormalShortToast(R.string.public_info_get_data_fail_toast_prompt);
            } else {
                activity.showPageState("3.2");
            }

        }
    }
    final NearByDoctorActivity activity;
    final int requestType;
}
