/*
 * Sets the activity's pull-to-refresh scroll view into the refreshing state when posted, for
 * example to show the spinner programmatically.
 */
package com.brabevel.mobile.client.mypage;

class GetMoneyRefreshRunnable implements Runnable {
	@Override
	public void run() {
		activity.scrollView.setRefreshing(true);
	}

	final GetMoneyActivity activity;

	GetMoneyRefreshRunnable(GetMoneyActivity activity) {
		this.activity = activity;
	}

}
