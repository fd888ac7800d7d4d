package com.brabevel.mobile.client.freeregister.request;

import android.os.Handler;

/**
 * Logs the token out and hands the answer (null on failure) to the handler: the same bespokeService
 * call as validateLogin, with the logout method.
 */
class LoadTaskThread extends ValidateLoginThread {

	LoadTaskThread(String token, Handler handler) {
		super(token, handler, "logout");
	}
}
