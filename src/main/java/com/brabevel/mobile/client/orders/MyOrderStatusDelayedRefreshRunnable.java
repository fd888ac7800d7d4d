/*
 * Switches the status fragment's pull-to-refresh list into its refreshing state when run, and
 * skips this while the listView field is null.
 */
package com.brabevel.mobile.client.orders;

class MyOrderStatusDelayedRefreshRunnable implements Runnable {
	final MyOrderByStatusFragment fragment;
	
	MyOrderStatusDelayedRefreshRunnable(MyOrderByStatusFragment statusFragment) {
		this.fragment = statusFragment;
	}
	
    @Override
    public void run() {
		if (fragment.listView != null) {
			fragment.listView.setRefreshing(true);
		}
    }

}
