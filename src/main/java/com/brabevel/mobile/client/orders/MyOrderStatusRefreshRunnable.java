/*
 * Puts the status fragment's list into its refreshing state when run, so listView must already be
 * set.
 */
package com.brabevel.mobile.client.orders;

class MyOrderStatusRefreshRunnable implements Runnable {
	final MyOrderByStatusFragment fragment;
	
	MyOrderStatusRefreshRunnable(MyOrderByStatusFragment statusFragment) {
		this.fragment = statusFragment;
	}
	
    @Override
    public void run() {
    	this.fragment.listView.setRefreshing(true);
    }

}
