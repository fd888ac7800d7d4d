/*
 * A Runnable that turns user interaction on the activity's content pager back on when it runs.
 */
package com.brabevel.mobile.client.homepage;

class EnableUiDelayedRunnable implements Runnable {

	final HomePageActivity activity;

	EnableUiDelayedRunnable(HomePageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.contentPager.setUserInterfaceEnabled(true);
	}

}
