/*
 * Worker loop for ThreadPool. Each thread waits on the shared task queue, takes a task, records it
 * in runningTasks while runTask executes, and then removes it. A task that returns false goes back
 * to the head of the queue only when removeOnFailure is set.
 */
package com.brabevel.mobile.callback;

class PoolWorker implements Runnable {
	public boolean idle;
	public boolean running;
	final ThreadPool pool;
	private CancellableTask currentTask;

	PoolWorker(ThreadPool threadPool) {
		this.pool = threadPool;
		this.running = false;
		this.currentTask = null;
		this.idle = true;
	}

	@Override
	public void run() {
		this.running = true;
		while (true && this.running) {
			boolean isEmpty = false;
			synchronized (pool.taskQueue) {
				// Waits in slices of waitMillis while the queue is empty or the pool is stopped;
				// idle is set after each wake so that submit knows to notify.
				while (pool.taskQueue.isEmpty() || pool.stopped) {
					try {
						pool.taskQueue.wait(pool.options.waitMillis);
						idle = true;
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
				idle = false;
				// submit appends with offer and this takes removeLast, so queued tasks run newest
				// first.
				currentTask = pool.taskQueue.removeLast();
			}
			isEmpty = currentTask == null;
			// A null or already-done task is skipped and this worker goes on to the next one.
			if (isEmpty || currentTask.isDone()) {
				continue;
			}

			synchronized (pool.runningTasks) {
				// 将当前任务放入执行集合中
				pool.runningTasks.add(currentTask);
			}
			try {
				// 执行任务,返回执行状态
				boolean result = currentTask.runTask();
				synchronized (pool.runningTasks) {
					// 任务结束后移除
					pool.runningTasks.remove(currentTask);
				}
				// When removeOnFailure is off, a failed task is simply dropped; exceptions from
				// runTask are printed and the loop goes on.
				if (!result && pool.options.removeOnFailure) {
					// 重新放入队列
					synchronized (pool.taskQueue) {
						pool.taskQueue.addFirst(currentTask);
					}
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}
}
