/*
 * Handles the pull-to-refresh gesture on the get-money scroll view. It stamps the header with the
 * current time and asks the activity to reload its invite information.
 */
package com.brabevel.mobile.client.mypage;

import android.text.format.DateUtils;
import android.widget.ScrollView;

import com.brabevel.mobile.core.util.ContextHolder;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;

class GetMoneyRefreshListener implements OnRefreshListener<ScrollView> {
	@Override
	public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
		// The label shows both date and time in abbreviated form, formatted for the device locale
		// through the shared application context.
		String label = DateUtils.formatDateTime(ContextHolder.getContext(), System.currentTimeMillis(),
				DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
		refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
		// The reload is started after the label is set. Ending the refresh spinner is left to
		// whatever handles the load result.
		activity.loadInviteInfo();
	}

	final GetMoneyActivity activity;

	GetMoneyRefreshListener(GetMoneyActivity activity) {
		this.activity = activity;
	}
}
