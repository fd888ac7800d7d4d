/*
 * Logs under the YYHttp tag, then puts the find-doctor list into its refreshing state from code.
 */
package com.brabevel.mobile.client.finddoctor;

import com.brabevel.mobile.core.log.Logger;

class FindDoctorRefreshRunnable implements Runnable {

	final FindDoctorActivity activity ;
	
	FindDoctorRefreshRunnable(FindDoctorActivity a) {
		this.activity = a;
	}
	
	@Override
	public void run() {
		Logger.log("YYHttp", "find doctor handler delay");
		activity.listView.setRefreshing(true);
	}

}
