/*
 * Forwards messages to Logger under the YYHttp tag only when HttpGlobalConfig reports debug mode,
 * turning a null message into the text null.
 */
package com.brabevel.mobile.http;

import com.brabevel.mobile.core.log.Logger;

/**
 * log打印类
 */
public final class YYHttpLog {

	public static void Log(String msg) {
		if (HttpGlobalConfig.isDebug()) {
			Logger.debug(YYHttpConstant.LOG, msg == null ? "null" : msg);
		}
	}

	public static void Err(String msg) {
		if (HttpGlobalConfig.isDebug()) {
			Logger.e(YYHttpConstant.LOG, msg == null ? "null" : msg);
		}
	}
}
