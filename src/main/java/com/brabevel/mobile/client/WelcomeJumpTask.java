/*
 * Runs on the Timer thread that WelComeActivity schedules and, when due, calls that activity's
 * enterNextPage to pick and open the next screen.
 */
package com.brabevel.mobile.client;

import java.util.TimerTask;

class WelcomeJumpTask extends TimerTask {
	final WelComeActivity activity;

	WelcomeJumpTask(WelComeActivity welcomeactivity) {
        super();
        activity = welcomeactivity;
    }

    @Override
    public void run() {
    	this.activity.enterNextPage();
    }
}
