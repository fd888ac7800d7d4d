/*
 * Drives paging for the withdrawal records list. Pull-down resets to page 1, clears the records
 * and re-enables both pull directions before loading. Pull-up increments the page and loads the
 * next batch, which WithdrawalRecordsCallback appends.
 */
package com.brabevel.mobile.client.mypage;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;

class WithdrawalRecordsRefreshListener implements com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2<ListView> {
	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		activity.page = 1;
		// The list is cleared before loading, because the callback only appends.
		activity.records.clear();
		// BOTH undoes the PULL_FROM_START mode set when an earlier load reached the last page.
		activity.listView.setMode(Mode.BOTH);
		activity.loadRecords();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// The page is incremented before loading, so loadRecords requests the next page. For
		// example, 2 becomes 3.
		activity.page++;
		activity.loadRecords();
	}

	final WithdrawalRecordsActivity activity;

	WithdrawalRecordsRefreshListener(WithdrawalRecordsActivity activity) {
		this.activity = activity;
	}

}
