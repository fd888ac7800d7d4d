/*
 * Puts the voucher list into the refreshing state when posted, if the list view exists.
 */
package com.brabevel.mobile.client.mypage;

class VoucherRefreshRunnable implements Runnable {
	@Override
	public void run() {
		// The null check avoids a crash if the runnable runs before listView is assigned.
		if (activity.listView != null) {
			activity.listView.setRefreshing(true);
		}
	}

	final VoucherActivity activity;

	VoucherRefreshRunnable(VoucherActivity activity) {
		this.activity = activity;
	}

}
