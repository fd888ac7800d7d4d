/*
 * Loads the next page of doctors when the user pulls the faculty list, after stamping the pull
 * header with the current date and time.
 */
package com.brabevel.mobile.client.faculty;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.brabevel.mobile.client.config2.AppConstants;
import com.brabevel.mobile.core.util.ContextHolder;

class FacultyRefreshListener implements OnRefreshListener<ListView> {

	final FacultyMainActivity facultyMainActivity;

	FacultyRefreshListener(FacultyMainActivity facultyMainActivity) {
		this.facultyMainActivity = facultyMainActivity;
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		// Update the LastUpdatedLabel
		String label = DateUtils.formatDateTime(ContextHolder.getContext(), System.currentTimeMillis(),
				DateUtils.FORMAT_ABBREV_ALL | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_TIME);

		refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);

		// indexTwo makes loadFacultyData advance pageIndex by one before requesting.
		facultyMainActivity.loadFacultyData(AppConstants.indexTwo);
	}
}
