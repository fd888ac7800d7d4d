/*
 * Keeps the pool's options and a queue of waiting tasks; removeTask locks the queue and returns
 * whether the task was queued.
 */
package com.brabevel.mobile.async;

import java.util.LinkedList;

/**
 * 按ThreadPoolOptions建立的任务池; 取消的任务从等待队列中移除
 */
public class YYBaseThreadPool {

    final ThreadPoolOptions options;
    final LinkedList<YYBaseTask> taskQueue = new LinkedList<YYBaseTask>();

    YYBaseThreadPool(ThreadPoolOptions options) {
        this.options = options;
    }

    public boolean removeTask(YYBaseTask task) {
        synchronized (taskQueue) {
            return taskQueue.remove(task);
        }
    }
}
