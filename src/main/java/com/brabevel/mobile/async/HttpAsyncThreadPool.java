/*
 * Builds one shared ThreadPoolExecutor for HTTP work on first use and lets callers shut it down.
 * Double-checked locking on the volatile field gives concurrent first callers the same pool.
 */
package com.brabevel.mobile.async;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class HttpAsyncThreadPool {

    private final static int SIZE = 5;
    private final static int MAX_SIZE = 10;

    // 线程池
    private static volatile ThreadPoolExecutor mPool;

    /**
     * 获取线程池
     *
     * @return
     */
    public static ThreadPoolExecutor getThreadPoolInstance() {
        ThreadPoolExecutor pool = mPool;
        if (pool == null || pool.isShutdown()) {
            synchronized (HttpAsyncThreadPool.class) {
                pool = mPool;
                if (pool == null) {
                    // With an unbounded queue, tasks wait once five threads are busy, because
                    // ThreadPoolExecutor adds threads beyond the core size only when the queue
                    // refuses a task.
                    pool = new ThreadPoolExecutor(
                            SIZE,
                            MAX_SIZE,
                            3,
                            TimeUnit.SECONDS,
                            new LinkedBlockingQueue<Runnable>());
                    mPool = pool;
                }
            }
        }
        return pool;
    }

    public static void shutdownPool() {
        synchronized (HttpAsyncThreadPool.class) {
            if (mPool != null) {
                mPool.shutdown();
                // Clearing the field lets a later getThreadPoolInstance build a new pool.
                mPool = null;
            }
        }
    }

}
