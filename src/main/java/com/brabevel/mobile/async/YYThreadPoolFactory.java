/*
 * Builds YYBaseThreadPool instances and substitutes one shared default configuration (normal
 * priority, one thread, wait period 100, no replay of failed tasks) whenever the caller passes
 * null options.
 */
package com.brabevel.mobile.async;

public class YYThreadPoolFactory
{
	
	private static final ThreadPoolOptions defaultOptions = new ThreadPoolOptions();
	
	static
	{
		defaultOptions.priority = Thread.NORM_PRIORITY;
		defaultOptions.size = 1;
		defaultOptions.waitPeriod = 100;
		defaultOptions.isReplayFailTask = false;
	}
	
	public static YYBaseThreadPool create(ThreadPoolOptions options)
	{
		return initialize(options);
	}
	
	private static YYBaseThreadPool initialize(ThreadPoolOptions options)
	{
		options = (options == null) ? defaultOptions : options;
		YYBaseThreadPool threadPool = new YYBaseThreadPool(options);
		return threadPool;
	}
	
}
