/*
 * Shared base for pool tasks: every subclass submits to one static ThreadPool of three threads at
 * priority NORM_PRIORITY + 1, started when this class loads, and isDone exposes the flag the
 * workers check.
 */
package com.brabevel.mobile.callback;

/**
 * 
 * 任务父类的公共部分
 * 
 */
public abstract class BaseTask implements CancellableTask {
	protected boolean done = false;
	protected static final ThreadPool pool;

	static {
		ThreadPoolOptions options = new ThreadPoolOptions();
		options.priority = Thread.NORM_PRIORITY + 1; // >> NORM_PRIORITY
		options.threadCount = 3;
		options.waitMillis = 1000;
		options.removeOnFailure = false;
		pool = ThreadPoolFactory.create(options);
	}

	@Override
	public boolean isDone() {
		return done;
	}
}
