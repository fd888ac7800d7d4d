package com.brabevel.mobile.http;

/**
 * 全局网络配置，与HttpConfig为同一份配置
 */
public class HttpGlobalConfig extends HttpConfig {
}
