package com.brabevel.mobile.client.mypage;

import com.brabevel.mobile.client.config2.AppConstants;
import com.brabevel.pulltorefresh.PullToRefreshBase.OnLastItemVisibleListener;

class VoucherLastItemListener implements OnLastItemVisibleListener {
	@Override
	public void onLastItemVisible() {
		activity.getVoucherList(AppConstants.indexTwo);
	}

	final VoucherActivity activity;

	VoucherLastItemListener(VoucherActivity activity) {
		this.activity = activity;
	}

}
