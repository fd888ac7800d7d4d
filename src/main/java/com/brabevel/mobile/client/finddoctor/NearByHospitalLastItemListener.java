/*
 * Triggers loading the next page of nearby hospitals whenever the list's last row comes into view,
 * using indexTwo, which the callback treats as an append.
 */
package com.brabevel.mobile.client.finddoctor;

import com.brabevel.mobile.client.config2.AppConstants;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

class NearByHospitalLastItemListener implements PullToRefreshBase.OnLastItemVisibleListener {
    NearByHospitalLastItemListener(NearByHospitalActivity nearByHospitalActivity) {
        this.activity = nearByHospitalActivity;
    }

    @Override
    public void onLastItemVisible() {
        activity.requestHospittalByLocation(AppConstants.indexTwo);
    }
    final NearByHospitalActivity activity;
}
