/*
 * Wraps one app-private SharedPreferences file in static getters and setters, all using the
 * instance that createInstance stores; calling any of them before createInstance throws
 * NullPointerException. Each put saves with apply(), which updates memory at once and writes to
 * disk in the background, so a get right after a put already sees the new value.
 */
package com.brabevel.mobile.core.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 应用的SharedPreferences读写, createInstance在应用启动时指定文件
 */
public class SharedPrefsUtils {

    private static SharedPreferences sPrefs;

    /**
     * Calling this again points every later read and write at the newly named file.
     */
    public static void createInstance(Context context, String name) {
        sPrefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defValue) {
        return sPrefs.getString(key, defValue);
    }

    public static void putString(String key, String value) {
        sPrefs.edit().putString(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return sPrefs.getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        sPrefs.edit().putBoolean(key, value).apply();
    }

    public static long getLong(String key, long defValue) {
        return sPrefs.getLong(key, defValue);
    }

    public static void putLong(String key, long value) {
        sPrefs.edit().putLong(key, value).apply();
    }
}
