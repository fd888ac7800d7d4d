/*
 * When run, puts the activity's listView pull-to-refresh widget into its refreshing state.
 */
package com.brabevel.mobile.client.finddoctor;

class RegistDoctorRefreshRunnable implements Runnable {
    RegistDoctorRefreshRunnable(RegistDoctorActivity registDoctorActivity) {
        this.activity = registDoctorActivity;
    }

    @Override
    public void run() {
        activity.listView.setRefreshing(true);
    }
    final RegistDoctorActivity activity;
}
