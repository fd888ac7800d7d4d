/*
 * Holds one lazily created thread pool shared by all callers until shutdownPool discards it; the
 * next getExecutor call after that builds a fresh pool.
 */
package com.brabevel.mobile.http.cache;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * @ClassName: ExecutorHolder
 * @Description: 线程池服务
 *
 */
public class ExecutorHolder {
	public static synchronized ThreadPoolExecutor getExecutor() {
		if (executor == null) {
			synchronized (ExecutorHolder.class) {
				// Three core threads, five at most, but the unbounded queue never rejects a task,
				// so work waits in the queue rather than adding threads beyond three.
				if (executor == null) {
					// core:3 max:5
					executor = new ThreadPoolExecutor(3, 5, 
							3L, TimeUnit.SECONDS, 
							new LinkedBlockingQueue<Runnable>());
				}
			}
		}
		return executor;
	}

	private static ThreadPoolExecutor executor;

	public static synchronized void shutdownPool() {
		if (executor != null) {
			executor.shutdown();
			// A shut-down executor rejects new tasks, so clearing the field lets getExecutor
			// create a new one.
			executor = null;
		}
	}
}
