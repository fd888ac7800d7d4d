/*
 * Runnable that lets a delayed Handler post call RegistDetailActivity.loadSchedules.
 */
package com.brabevel.mobile.client.regist;

final class ScheduleLoadTask implements Runnable {

	final RegistDetailActivity activity;

	ScheduleLoadTask(RegistDetailActivity ac) {
		this.activity = ac;
	}

	@Override
	public void run() {
		activity.loadSchedules();
	}
}
