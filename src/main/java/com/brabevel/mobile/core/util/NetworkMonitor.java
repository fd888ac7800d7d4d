/*
 * Reports connectivity from a ConnectivityManager that init() caches. init() must run after
 * ContextHolder holds a context and before any query, or getNetworkType2 calls a method on a null
 * manager.
 */
package com.brabevel.mobile.core.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络连接状态
 */
public class NetworkMonitor {

    private static ConnectivityManager sManager;

    public static void init() {
        sManager = (ConnectivityManager) ContextHolder.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    public static boolean isNetworkAvailable() {
        return getNetworkType2() != 0;
    }

    /**
     * @return 0 无网络, 1 WIFI, 2 其他网络
     */
    public static int getNetworkType2() {
        NetworkInfo info = sManager.getActiveNetworkInfo();
        // No active network and a network that is still connecting both count as 0.
        if (info == null || !info.isConnected()) {
            return 0;
        }
        // Only WIFI maps to 1, and every other connected type maps to 2.
        return info.getType() == ConnectivityManager.TYPE_WIFI ? 1 : 2;
    }
}
