/*
 * Update constants: the package file name, built by adding .apk to the app name, and integer
 * status codes for activation and each update type.
 */
package com.brabevel.mobile.http;

/**
 * 网络升级通用状态码
 */
public class HttpUpdateConstants {
    public static final String UPDATE_APP_NAME = "letv";

    public static final String UPDATE_APK_NAME = UPDATE_APP_NAME + ".apk";

    /** 激活状态-未知 */
    public static final int STATUS_ACTIVATION_UNKNOWN = -1;

    /** 升级中 */
    public static final int STATUS_UPDATE_TYPE_STOP_SERVICE = 4;

    /** 强制升级 */
    public static final int STATUS_UPDATE_TYPE_FORCE = 5;

    /** 建议升级 */
    public static final int STATUS_UPDATE_TYPE_RECOMMEND = 6;

    /** 不需要升级 */
    public static final int STATUS_UPDATE_TYPE_NO = 7;

}
