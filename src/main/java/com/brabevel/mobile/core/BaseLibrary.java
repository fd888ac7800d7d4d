/*
 * Starts the shared core services in a fixed order from one static call. The order is context
 * holder, config with the app id, error reporter, shared preferences, network monitor, image
 * cache, and finally time provider. The private constructor leaves only static use.
 */
package com.brabevel.mobile.core;

import android.content.Context;

import com.brabevel.mobile.core.config.LeTVConfig;
import com.brabevel.mobile.core.imagecache.YYCacheMannager;
import com.brabevel.mobile.core.reportlog.ReportManager;
import com.brabevel.mobile.core.reportlog.collector.ReportData;
import com.brabevel.mobile.core.reportlog.sender.ReportSender;
import com.brabevel.mobile.core.time.TimeProvider;
import com.brabevel.mobile.core.util.ContextHolder;
import com.brabevel.mobile.core.util.NetworkMonitor;
import com.brabevel.mobile.core.util.SharedPrefsUtils;

public final class BaseLibrary {

	/**
	 * ContextHolder must be initialized first, because the later steps read the application
	 * context from it.
	 */
	public static void init(Context mContext, String appId, String appVersion) {
		// ContextHolder为相关类提供Context引用
		ContextHolder.init(mContext);

		// 初始化LeTVConfig
		LeTVConfig.init(appId);

		// 初始化错误日志上报
		ReportManager.getInstance().init(
				ContextHolder.getContext(), new ReportSender() {

					// The sender's send has an empty body, so any report passed to it goes
					// nowhere.
					@Override
					public void send(ReportData errorContent) {
					}
				});
		SharedPrefsUtils.createInstance(mContext, appId);
		// 初始化网络连接
		NetworkMonitor.init();

		// 初始化图片缓存
		YYCacheMannager.getInstance().init(ContextHolder.getContext());

		// 在主线程里调一次currentTime，进行一次实际时间初始化
		TimeProvider.getCurrentMillisecondTime();

	}

	private BaseLibrary() {

	}
}
