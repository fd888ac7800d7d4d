/*
 * Builds a ThreadPool from the given options; when passed null, it falls back to shared defaults
 * of one thread, normal priority and 100 ms waits.
 */
package com.brabevel.mobile.callback;

public class ThreadPoolFactory {
	private static final ThreadPoolOptions defaultOptions = new ThreadPoolOptions();

	static {
		defaultOptions.priority = Thread.NORM_PRIORITY;
		defaultOptions.threadCount = 1;
		defaultOptions.waitMillis = 100;
		defaultOptions.removeOnFailure = false;
	}

	public static ThreadPool create(ThreadPoolOptions options) {
		return createPool(options);
	}

	private static ThreadPool createPool(ThreadPoolOptions options) {
		ThreadPoolOptions underlyingOptions = options == null ? defaultOptions
				: options;
		return new ThreadPool(underlyingOptions);
	}
}
