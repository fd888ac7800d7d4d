/*
 * When the last row of the nearby-doctor list becomes visible, asks the activity for another page
 * with indexTwo. The callback treats that value as an append.
 */
package com.brabevel.mobile.client.finddoctor;

import com.brabevel.mobile.client.config2.AppConstants;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

class NearByDoctorLastItemListener implements PullToRefreshBase.OnLastItemVisibleListener {
    NearByDoctorLastItemListener(NearByDoctorActivity nearByDoctorActivity) {
        this.activity = nearByDoctorActivity;
    }

    @Override
    public void onLastItemVisible() {
        activity.requestDoctorByLocation(AppConstants.indexTwo);
    }
    final NearByDoctorActivity activity;
}
