/*
 * Constants for the HTTP layer: retry and redirect limits, the log tag, request method codes,
 * timeouts in milliseconds, the cache folder, WAP proxy hosts with their port, and network state
 * codes.
 */
package com.brabevel.mobile.http;

/**
 * YYHttp常量类
 */
public class YYHttpConstant {

    public static final int REDIRECT_COUNT = 3;

    public static final int RETRY_COUNT = 3;

    public static final String LOG = "YYHttp";

    public static final boolean showSuccessLog = false;

    public interface Method {

        /**
         * Request methods are plain int codes, not the HTTP method strings.
         */
        public static final int GET = 100;

        public static final int POST = 101;
    }

    public static interface Timeout {

        /**
         * Both nested timeouts equal the top-level ones below, 10000 ms each.
         */
        public static final int READ_TIMEOUT = 10000;

        public static final int CONNECT_TIMEOUT = 10000;
    }

    public static final int CONNECT_TIMEOUT = 10000;

    public static final int READ_TIMEOUT = 10000;

    public static final String cacheDir = "/httpcache/";

    /**
     * ##################代理#####################
     */
    public static final String CM_WAP_PROXY = "10.0.0.172";

    public static final String CT_WAP_PROXY = "10.0.0.200";

    /**
     * Port paired with either proxy host above.
     */
    public static final int WAP_PROXY_PORT = 80;

    public interface NetConnectState {

        /**
         * 没网络
         */
        public static final int NET_CONNECT_FALSE = 1;

        /**
         * 有网络
         */
        public static final int NET_CONNECT_SUCCEED = 2;

        /**
         * 请求地址为null或者为空
         */
        public static final int NET_CONNECT_URL_IS_NULL = 3;
    }
}
