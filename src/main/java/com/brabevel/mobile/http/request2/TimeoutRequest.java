/*
 * Base for ModelRequest that overrides the TeleHttpRequest connect and read timeouts, each
 * returning 10 * 1000 = 10000.
 */
package com.brabevel.mobile.http.request2;

import android.content.Context;

import com.brabevel.mobile.callback.ResultCallback;
import com.brabevel.mobile.callback.TeleHttpRequest;

/**
 * 设置默认超时时间
 * 
 */
abstract class TimeoutRequest extends TeleHttpRequest {

	public TimeoutRequest(Context context, final ResultCallback cb) {
		super(context, cb);
	}

	@Override
	protected int getTimeout() {
		return 10 * 1000;
	}

	@Override
	protected int getReadTimeout() {
		return 10 * 1000;
	}
}
