/*
 * Scrolls the inner scroll view back to its top-left origin when run, and does nothing while the
 * pull-to-refresh wrapper is null.
 */
package com.brabevel.mobile.client.orders;

class DoctorEvaluateScrollTopRunnable implements Runnable {
    final DoctorEvaluateActivity activity ;

    DoctorEvaluateScrollTopRunnable(DoctorEvaluateActivity activity){
        this.activity = activity;
    }

    @Override
    public void run() {
        if(activity.scrollView !=null){
            activity.scrollView.getRefreshableView().scrollTo(0, 0);
        }
    }
}
