/*
 * Puts the ranking list into its refreshing state from code, as if the user had pulled it down.
 */
package com.brabevel.mobile.client.finddoctor;

class DoctorRankRefreshRunnable   implements Runnable{

	final DoctorRankActivity activity ;
	
	
	DoctorRankRefreshRunnable(DoctorRankActivity a) {
		this.activity = a;
	}
	
	@Override
	public void run() {
		activity.listView.setRefreshing(true);
	}

}
