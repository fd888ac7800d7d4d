/*
 * When run, re-enables user input on the activity's content pager; it keeps no state besides the
 * activity.
 */
package com.brabevel.mobile.client.homepage;

class EnableUiRunnable implements Runnable {

	final HomePageActivity activity;

	EnableUiRunnable(HomePageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.contentPager.setUserInterfaceEnabled(true);
	}

}
