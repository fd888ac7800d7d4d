/*
 * Plain holder of settings for a task thread pool: callers fill the public fields before handing
 * it on, while the constructor fixes the name.
 */
package com.brabevel.mobile.async;

public class ThreadPoolOptions {
    public ThreadPoolOptions() {
        threadPoolName = "threadPool";
    }

    /**
     * 线程池的优先级 为java.lang.Thread的优先级就可以
     */
    public int priority;
    /**
     * 核心线程池大小
     */
    public int size;
    /**
     * 线程存活时间
     */
    public int waitPeriod;
    /**
     * 线程池名称，用于debug
     */
    public final String threadPoolName;

    /**
     * 批量处理失败的网络请求
     */
    public boolean isReplayFailTask;
}
