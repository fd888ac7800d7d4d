/*
 * Gives one static entry point for shutting down the shared JSON thread pool.
 */
package com.brabevel.mobile.core.common;

public class GlobalPoolManager {

    public static void shutDownPool() {
        GlobalJsonThreadPool.shutdownPool();
    }
}
