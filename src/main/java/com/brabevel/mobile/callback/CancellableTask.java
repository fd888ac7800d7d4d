/*
 * Unit of work for ThreadPool: workers skip it once isDone is true and otherwise call runTask.
 */
package com.brabevel.mobile.callback;

/**
 * 可取消任务接口
 * 
 * 
 */
public interface CancellableTask {
	public boolean runTask();

	public boolean isDone();
}
