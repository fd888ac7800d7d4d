/*
 * Handles a pull-down on the nearby-doctor list. It stamps the loading header with the current
 * date and time in abbreviated form, then asks the activity for the first page with indexOne. The
 * callback treats that value as a full replace of the list and adapter.
 */
package com.brabevel.mobile.client.finddoctor;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.brabevel.mobile.client.config2.AppConstants;
import com.brabevel.mobile.core.util.ContextHolder;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

class NearByDoctorRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    NearByDoctorRefreshListener(NearByDoctorActivity nearByDoctorActivity) {
        this.activity = nearByDoctorActivity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
        String label = DateUtils.formatDateTime(ContextHolder.getContext(),
                System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME
                        | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
        pullToRefreshBase.getLoadingLayoutProxy().setLastUpdatedLabel(label);
        // Called after the label is set, so the header already shows this refresh's time while the
        // request runs.
        activity.requestDoctorByLocation(AppConstants.indexOne);
    }
    final NearByDoctorActivity activity;
}
