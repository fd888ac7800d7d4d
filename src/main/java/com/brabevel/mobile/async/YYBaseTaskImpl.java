/*
 * Base task that shares one static pool, built once when the class loads, across all subclasses,
 * and supports cancellation through a flag.
 */
package com.brabevel.mobile.async;

public abstract class YYBaseTaskImpl implements YYBaseTask {
    protected static final YYBaseThreadPool mThreadPool;

    static {
        ThreadPoolOptions threadPoolOptions = new ThreadPoolOptions();
        // 设置优先级为6
        threadPoolOptions.priority = 6;
        threadPoolOptions.size = 3;
        threadPoolOptions.waitPeriod = 1000;
        threadPoolOptions.isReplayFailTask = false;
        mThreadPool = YYThreadPoolFactory.create(threadPoolOptions);
    }

    protected boolean isCancel = false;

    @Override
    public void cancel() {
        isCancel = true;
        // The flag is set before the pool is asked to remove this task.
        if (mThreadPool != null) {
            mThreadPool.removeTask(this);
        }
    }

    @Override
    public boolean isCancelled() {
        return isCancel;
    }
}
