/*
 * Turns pull gestures on SearchFragment's list into requests for the stored keyword: pull-down
 * reloads page 1 and pull-up asks for the next page through requestData.
 */
package com.brabevel.mobile.client.finddoctor.fragment;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.brabevel.mobile.client.config2.AppConstants;
import com.brabevel.mobile.core.util.ContextHolder;

class SearchRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
	final SearchFragment fragment;
	final String keyword;

	SearchRefreshListener(SearchFragment fragment, String keyword) {
		this.fragment = fragment;
		this.keyword = keyword;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// The current date and time, shown in abbreviated form, become the last-updated label of
		// the pull header.
		String label = DateUtils.formatDateTime(ContextHolder.getContext(),
				System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME
						| DateUtils.FORMAT_SHOW_DATE
						| DateUtils.FORMAT_ABBREV_ALL);
		refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
		// Resetting to BOTH undoes the PULL_FROM_START mode that SearchResponseCallback sets after
		// an empty later page, so pull-up works again after a refresh.
		fragment.listView.setMode(PullToRefreshBase.Mode.BOTH);
		fragment.requestData(AppConstants.indexOne, keyword);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		fragment.requestData(AppConstants.indexTwo, keyword);
	}
}
