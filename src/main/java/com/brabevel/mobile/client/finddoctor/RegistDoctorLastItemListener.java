/*
 * Loads the next page of doctors when the list's last item becomes visible, by calling loadDoctors
 * in the load-more mode indexTwo.
 */
package com.brabevel.mobile.client.finddoctor;

import com.brabevel.mobile.client.config2.AppConstants;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnLastItemVisibleListener;

class RegistDoctorLastItemListener implements OnLastItemVisibleListener {
	final RegistDoctorActivity activity;

	RegistDoctorLastItemListener(RegistDoctorActivity a) {
		this.activity = a;
	}

	public void onLastItemVisible() {
		activity.loadDoctors(AppConstants.indexTwo);
	}

}
