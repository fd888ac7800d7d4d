/*
 * Wrappers over android.util.Log with a static level filter. setDebugEnabled sets the threshold
 * used by every static method, and instances only supply their own tag.
 */
package com.brabevel.mobile.core.log;

import android.util.Log;

/**
 * 日志输出到android.util.Log; 关闭调试后只输出warn和error
 */
public class Logger {

    private static int sLevel = Level.ALL;

    private final String mTag;

    public Logger(String tag) {
        mTag = tag;
    }

    public static void setDebugEnabled(boolean enabled) {
        // Each method logs only when sLevel is at most its own Level constant; turning debugging
        // off sets the threshold to WARN.
        sLevel = enabled ? Level.ALL : Level.WARN;
    }

    public static void log(String tag, String msg) {
        if (sLevel <= Level.VERBOSE) {
            Log.v(tag, msg);
        }
    }

    public static void debug(String tag, String msg) {
        if (sLevel <= Level.DEBUG) {
            Log.d(tag, msg);
        }
    }

    public static void i(String tag, String msg) {
        if (sLevel <= Level.INFO) {
            Log.i(tag, msg);
        }
    }

    public static void warn(String tag, String msg) {
        if (sLevel <= Level.WARN) {
            Log.w(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        if (sLevel <= Level.ERROR) {
            Log.e(tag, msg);
        }
    }

    public void d(String msg) {
        debug(mTag, msg);
    }

    public void error(String msg) {
        e(mTag, msg);
    }
}
