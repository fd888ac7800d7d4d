/*
 * Puts the detail screen's pull-to-refresh scroll view into its refreshing state when run.
 */
package com.brabevel.mobile.client.orders;

class OrderDetailRefreshRunnable implements Runnable {
    final OrderDetailActivity activity ;

    OrderDetailRefreshRunnable(OrderDetailActivity activity){
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.scrollView.setRefreshing(true);
    }
}
