/*
 * Holds a static executor that shutdownPool stops and clears; with no pool, or on a second call,
 * it does nothing.
 */
package com.brabevel.mobile.core.common;

import java.util.concurrent.ThreadPoolExecutor;

/**
 * JSON解析使用的线程池
 */
public class GlobalJsonThreadPool {

    private static ThreadPoolExecutor mPool;

    public static void shutdownPool() {
        if (mPool != null) {
            mPool.shutdown();
            mPool = null;
        }
    }
}
