/*
 * Requests the next page of find-doctor results when the list's last item becomes visible, by
 * calling loadData in the load-more mode indexTwo.
 */
package com.brabevel.mobile.client.finddoctor;

import com.brabevel.mobile.client.config2.AppConstants;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnLastItemVisibleListener;

class FindDoctorLoadMoreListener  implements OnLastItemVisibleListener {
	
	final FindDoctorActivity activity;
	
	FindDoctorLoadMoreListener(FindDoctorActivity a) {
		this.activity = a;
	}
	@Override
	public void onLastItemVisible() {
		activity.loadData(AppConstants.indexTwo);
	}

}
