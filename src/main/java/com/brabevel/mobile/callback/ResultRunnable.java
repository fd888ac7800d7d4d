/*
 * Carries a BackgroundTask result to the main thread and passes it to onResultReceived unless the
 * task is already done.
 */
package com.brabevel.mobile.callback;

/**
 * 辅助类-用于把任务结果返回到主线程<br/>
 * 
 */
class ResultRunnable implements Runnable {
	final BackgroundTask task;
	final Object result;

	ResultRunnable(BackgroundTask task, Object result) {
		this.task = task;
		this.result = result;
	}

	@Override
	public void run() {
		if (task.done == false)
			task.onResultReceived(result);
	}

}
