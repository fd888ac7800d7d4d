/*
 * Requests the next page of the doctor ranking when the list's last item becomes visible, by
 * calling loadData in the load-more mode indexTwo.
 */
package com.brabevel.mobile.client.finddoctor;

import com.brabevel.mobile.client.config2.AppConstants;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnLastItemVisibleListener;

class DoctorRankLoadMoreListener   implements OnLastItemVisibleListener {
	final DoctorRankActivity activity;
	
	DoctorRankLoadMoreListener(DoctorRankActivity a) {
		this.activity = a;
	}
	@Override
	public void onLastItemVisible() {
		activity.loadData(AppConstants.indexTwo);
	}
	

}
