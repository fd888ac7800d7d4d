/*
 * Stops the pools held by HttpAsyncThreadPool, ExecutorHolder and the DomainManagerController
 * instance, in that order, with one static call.
 */
package com.brabevel.mobile.http;

import com.brabevel.mobile.async.HttpAsyncThreadPool;
import com.brabevel.mobile.http.cache.ExecutorHolder;
import com.brabevel.mobile.http.utils.DomainManagerController;

public class HttpPoolManager {

    /**
     * 关闭线程池
     */
    public static void shutDownPool() {
        HttpAsyncThreadPool.shutdownPool();
        ExecutorHolder.shutdownPool();
        DomainManagerController.getInstance().shutdownPool();
    }
}
