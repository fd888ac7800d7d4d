package com.brabevel.mobile.client.freeregister.request;

import android.os.Handler;
import android.os.Message;

/**
 * Loads url with a plain GET and hands the text (empty on failure) to the handler.
 */
class LoadTaskThread extends Thread {

	private String url;
	private Handler handler;

	LoadTaskThread(String url, Handler handler) {
		this.url = url;
		this.handler = handler;
	}

	@Override
	public void run() {
		String result = HttpRequester.httpGet(url);
		Message message = new Message();
		message.obj = result;
		handler.sendMessage(message);
	}
}
