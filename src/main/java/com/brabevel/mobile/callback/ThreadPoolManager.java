/*
 * Lazily creates one shared ThreadPoolExecutor with double-checked locking on a volatile field;
 * executeFully runs HttpRequestTask on it.
 */
package com.brabevel.mobile.callback;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadPoolManager {

	private static volatile ThreadPoolExecutor pool = null;

	public static ThreadPoolExecutor getPool() {
		if (pool == null) {
			synchronized (ThreadPoolManager.class) {
				if (pool == null) {
					// With an unbounded queue, the pool stays at its 5 core threads.
					pool = new ThreadPoolExecutor(5, 10, 3L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
				}
			}
		}
		return pool;
	}
}
