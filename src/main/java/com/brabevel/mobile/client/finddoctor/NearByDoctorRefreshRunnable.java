/*
 * When run, switches the activity's pull-to-refresh list into its refreshing state.
 */
package com.brabevel.mobile.client.finddoctor;

class NearByDoctorRefreshRunnable implements Runnable {
    NearByDoctorRefreshRunnable(NearByDoctorActivity nearByDoctorActivity) {
        this.activity = nearByDoctorActivity;
    }

    @Override
    public void run() {
        activity.refreshView.setRefreshing(true);
    }
    final NearByDoctorActivity activity;
}
