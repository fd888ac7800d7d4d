/*
 * Puts the main ranking list into its refreshing state from code.
 */
package com.brabevel.mobile.client.finddoctor;

class MainRankRefreshRunnable  implements Runnable{
	
	final MainRankActivity activity;

	MainRankRefreshRunnable(MainRankActivity a) {
		this.activity = a;
	}
	
	@Override
	public void run() {
		activity.listView.setRefreshing(true);
	}

}
