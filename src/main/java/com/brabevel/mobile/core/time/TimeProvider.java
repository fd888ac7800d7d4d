/*
 * Returns the device wall-clock time in milliseconds since the epoch.
 */
package com.brabevel.mobile.core.time;

/**
 * 当前时间(毫秒)
 */
public class TimeProvider {

    public static long getCurrentMillisecondTime() {
        return System.currentTimeMillis();
    }
}
