/*
 * When run, it switches the activity's pull-to-refresh scroll view into its refreshing state.
 */
package com.brabevel.mobile.client.orders;

class DoctorEvaluateRefreshRunnable implements Runnable {
    final DoctorEvaluateActivity activity ;

    DoctorEvaluateRefreshRunnable(DoctorEvaluateActivity activity){
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.scrollView.setRefreshing(true);
    }
}
