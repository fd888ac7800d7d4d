/*
 * Plain settings holder read by ThreadPool and PoolWorker; poolName prefixes each worker thread's
 * name.
 */
package com.brabevel.mobile.callback;

public class ThreadPoolOptions {
	public int threadCount;
	public int priority;
	public int waitMillis;
	public boolean removeOnFailure;
	public final String poolName = "threadPool";

	public ThreadPoolOptions() {
	}
}
