/*
 * On pull-to-refresh, writes the current abbreviated date and time into the header's last-updated
 * label, then reloads the doctor search from the first page.
 */
package com.brabevel.mobile.client.finddoctor;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.brabevel.mobile.client.config2.AppConstants;
import com.brabevel.mobile.core.util.ContextHolder;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;

class FindDoctorRefreshListener  implements OnRefreshListener<ListView> {
	final FindDoctorActivity activity;

	FindDoctorRefreshListener(FindDoctorActivity a) {
		this.activity = a;
	}
	 
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		// Update the LastUpdatedLabel
		String label = DateUtils.formatDateTime(ContextHolder.getContext(), System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME
				| DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
		refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
		// indexOne makes FindDoctorCallback replace the list and adapter rather than append.
		activity.loadData(AppConstants.indexOne);
	}

}
