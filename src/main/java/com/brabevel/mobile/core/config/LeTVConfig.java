/*
 * Stores the app id passed to init in a static field.
 */
package com.brabevel.mobile.core.config;

/**
 * 基础库的应用配置
 */
public class LeTVConfig {

    private static String sAppId;

    public static void init(String appId) {
        sAppId = appId;
    }
}
