/*
 * Fixed set of PoolWorker threads, started in the constructor with names made from poolName plus
 * the index and the configured priority. All workers share one LinkedList queue and one set of
 * running tasks. submit appends under the queue lock and wakes the waiting workers only if at
 * least one reports idle.
 */
package com.brabevel.mobile.callback;

import java.util.HashSet;
import java.util.LinkedList;

/**
 * 自定义线程池
 * 
 */
public class ThreadPool {
	final HashSet<CancellableTask> runningTasks;
	final LinkedList<CancellableTask> taskQueue;
	final ThreadPoolOptions options;

	private final PoolWorker[] workers;
	/**
	 * While this is true, submitted tasks still queue, but workers keep waiting and submit sends
	 * no wake-up.
	 */
	boolean stopped;

	ThreadPool(ThreadPoolOptions threadPoolOptions) {
		if (threadPoolOptions == null)
			throw new NullPointerException("ThreadPoolOptions is null");
		this.options = threadPoolOptions;
		this.taskQueue = new LinkedList<CancellableTask>();
		this.runningTasks = new HashSet<CancellableTask>();
		this.workers = new PoolWorker[this.options.threadCount];
		for (int i = 0; i < this.options.threadCount; i++) {
			this.workers[i] = new PoolWorker(this);
			Thread thread = new Thread(this.workers[i]);
			thread.setName(this.options.poolName + i);
			thread.setPriority(this.options.priority);
			thread.start();
		}
	}

	public boolean submit(CancellableTask task) {
		synchronized (taskQueue) {
			boolean result = taskQueue.offer(task);
			if (result && !stopped) {
				for (PoolWorker worker : workers) {
					if (worker.idle) {
						taskQueue.notifyAll();
						break;
					}
				}
			}
			return result;
		}
	}
}
