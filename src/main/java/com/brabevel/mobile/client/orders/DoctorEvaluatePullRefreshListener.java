/*
 * Reacts to a pull on the evaluation screen's scroll view by stamping the refresh header with the
 * current date and time, then asking the activity to reload the doctor details.
 */
package com.brabevel.mobile.client.orders;

import android.text.format.DateUtils;
import android.widget.ScrollView;

import com.brabevel.mobile.core.util.ContextHolder;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

class DoctorEvaluatePullRefreshListener implements PullToRefreshBase.OnRefreshListener<ScrollView> {
    final DoctorEvaluateActivity activity ;

    DoctorEvaluatePullRefreshListener(DoctorEvaluateActivity activity){
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
        // Abbreviated date plus time, formatted through the application context so it follows the
        // device locale.
        String label = DateUtils.formatDateTime(ContextHolder.getContext(), System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);

        // Update the LastUpdatedLabel
        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);

        activity.loadDoctorDetail();
    }

}
