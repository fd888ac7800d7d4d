/*
 * A static holder for the application context. getContext returns null until init runs, and init
 * keeps the application context rather than the one passed in.
 */
package com.brabevel.mobile.core.util;

import android.content.Context;

/**
 * 为相关类提供Application Context
 */
public class ContextHolder {

    private static Context sContext;

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    public static Context getContext() {
        return sContext;
    }
}
