/*
 * Handles a pull-down on the registration doctor list. It labels the header with the current date
 * and time in abbreviated form, then reloads from the first page by calling the activity's
 * loadDoctors with indexOne.
 */
package com.brabevel.mobile.client.finddoctor;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.brabevel.mobile.client.config2.AppConstants;
import com.brabevel.mobile.core.util.ContextHolder;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

class RegistDoctorRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    RegistDoctorRefreshListener(RegistDoctorActivity registDoctorActivity) {
        this.activity = registDoctorActivity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
        String label = DateUtils.formatDateTime(ContextHolder.getContext(),
                System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME
                        | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
        pullToRefreshBase.getLoadingLayoutProxy().setLastUpdatedLabel(label);
        // The label is updated before the load starts, so it shows when this refresh began.
        activity.loadDoctors(AppConstants.indexOne);
    }
    final RegistDoctorActivity activity;
}
