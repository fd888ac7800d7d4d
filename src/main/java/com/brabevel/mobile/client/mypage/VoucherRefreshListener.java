/*
 * Handles pull-down refresh on the voucher list. It stamps the header with the current date and
 * time and reloads vouchers from the first page.
 */
package com.brabevel.mobile.client.mypage;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.brabevel.mobile.client.config2.AppConstants;
import com.brabevel.mobile.core.util.ContextHolder;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;

class VoucherRefreshListener implements OnRefreshListener<ListView> {
	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		// The label uses abbreviated date and time in the device locale, through the shared
		// application context.
		String label = DateUtils.formatDateTime(ContextHolder.getContext(), System.currentTimeMillis(),
				DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
		refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
		// indexOne tells VoucherListCallback to replace the list, not append to it.
		activity.loadVouchers(AppConstants.indexOne);
	}

	final VoucherActivity activity;

	VoucherRefreshListener(VoucherActivity activity) {
		this.activity = activity;
	}

}
