/*
 * When run, puts the nearby-hospital pull-to-refresh list into its refreshing state.
 */
package com.brabevel.mobile.client.finddoctor;

class NearByHospitalRefreshRunnable implements Runnable {
    NearByHospitalRefreshRunnable(NearByHospitalActivity nearByHospitalActivity) {
        this.activity = nearByHospitalActivity;
    }

    @Override
    public void run() {
        activity.refreshView.setRefreshing(true);
    }
    final NearByHospitalActivity activity;
}
