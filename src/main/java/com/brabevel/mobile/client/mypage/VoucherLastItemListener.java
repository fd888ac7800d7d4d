/*
 * Loads the next page of vouchers when the list is scrolled to its last item.
 */
package com.brabevel.mobile.client.mypage;

import com.brabevel.mobile.client.config2.AppConstants;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnLastItemVisibleListener;

class VoucherLastItemListener implements OnLastItemVisibleListener {
	@Override
	public void onLastItemVisible() {
		// The indexTwo argument marks this as an append load, not a refresh. The response callback
		// compares the page it was built with against indexOne.
		activity.loadVouchers(AppConstants.indexTwo);
	}

	final VoucherActivity activity;

	VoucherLastItemListener(VoucherActivity activity) {
		this.activity = activity;
	}

}
