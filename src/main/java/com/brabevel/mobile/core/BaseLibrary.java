package com.brabevel.mobile.core;

import android.content.Context;

import com.brabevel.mobile.core.config.LeTVConfig;
import com.brabevel.mobile.core.imagecache.YYCacheMannager;
import com.brabevel.mobile.core.reportlog.ReportManager;
import com.brabevel.mobile.core.reportlog.collector.ReportData;
import com.brabevel.mobile.core.reportlog.sender.ReportSender;
import com.brabevel.mobile.core.time.TimeProvider;
import com.brabevel.mobile.core.utils.ContextProvider;
import com.brabevel.mobile.core.utils.NetworkUtil;
import com.brabevel.mobile.core.utils.SharedPreferencesManager;

public final class BaseLibrary {

	/**
	 * ContextProvider must be initialized first, because the later steps read the application
	 * context from it.
	 */
	public static void init(Context mContext, String appId, String appVersion) {
		// ContextProvider为相关类提供Context引用
		ContextProvider.init(mContext);

		// 初始化LeTVConfig
		LeTVConfig.init(appId);

		// 初始化错误日志上报
		ReportManager.getInstance().init(
				ContextProvider.getApplicationContext(), new ReportSender() {

					// Error reports reach this sender, and it drops them.
					@Override
					public void send(ReportData errorContent) {
					}
				});
		SharedPreferencesManager.createInstance(mContext, appId);
		// 初始化网络连接
		NetworkUtil.init();

		// 初始化图片缓存
		YYCacheMannager.getInstance().init(ContextProvider.getApplicationContext());

		// 在主线程里调一次currentTime，进行一次实际时间初始化
		TimeProvider.getCurrentMillisecondTime();

	}

	private BaseLibrary() {

	}
}
