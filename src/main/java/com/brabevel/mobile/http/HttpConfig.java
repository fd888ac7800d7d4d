/*
 * Static request settings filled in by setConfig; until it runs, every getter returns null or
 * false. Several getters return the same thing: getBackupDomains and getCommonLoopingIps both
 * return the dynamic IP array, and isDomainSwitchEnabled and isNeedIpLooping both return the
 * looping flag. The arrays are kept by reference, so changing one after setConfig changes what
 * every getter returns.
 */
package com.brabevel.mobile.http;

/**
 * 网络请求配置，由Application在启动时设置
 */
public class HttpConfig {

	private static String dynamicDomain;// 动态接口域名
	private static String[] dynamicLoopingIps;// 动态接口轮询IP
	private static String[] staticLoopingIps;// 静态接口轮询IP
	private static boolean needIpLooping;
	private static boolean debug;
	private static boolean needCache;

	public static void setConfig(String dynamicDomain, String staticDomain, String reportDomain,
			String[] dynamicLoopingIps, String[] staticLoopingIps, boolean needIpLooping,
			boolean debug, boolean needCache) {
		HttpConfig.dynamicDomain = dynamicDomain;
		HttpConfig.dynamicLoopingIps = dynamicLoopingIps;
		HttpConfig.staticLoopingIps = staticLoopingIps;
		HttpConfig.needIpLooping = needIpLooping;
		HttpConfig.debug = debug;
		HttpConfig.needCache = needCache;
	}

	public static String getBaseUrl() {
		return dynamicDomain;
	}

	/** 备用域名，切换域名时使用 */
	public static String[] getBackupDomains() {
		return dynamicLoopingIps;
	}

	public static boolean isDomainSwitchEnabled() {
		return needIpLooping;
	}

	public static boolean isCacheEnabled() {
		return needCache;
	}

	public static String[] getCommonLoopingIps() {
		return dynamicLoopingIps;
	}

	public static String[] getStaticLoopingIps() {
		return staticLoopingIps;
	}

	public static boolean isNeedIpLooping() {
		return needIpLooping;
	}

	public static boolean isDebug() {
		return debug;
	}
}
