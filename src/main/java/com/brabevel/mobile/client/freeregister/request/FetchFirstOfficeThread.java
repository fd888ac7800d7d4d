/*
 * Fetches the top-level office list on a background thread with a plain GET. It parses the body
 * straight into a FirstOfficeBean and hands that to the caller's Handler as the message object,
 * which is null when parsing throws.
 */
package com.brabevel.mobile.client.freeregister.request;

import android.os.Handler;
import android.os.Message;

import com.alibaba.fastjson.JSON;
import com.brabevel.mobile.client.freeregister.bean.FirstOfficeBean;

import java.util.Random;

class FetchFirstOfficeThread extends Thread {

	private Handler handler;

	FetchFirstOfficeThread(Handler handler) {
		this.handler = handler;

	}

	@Override
	public void run() {
		// A value in 0..9999 is sent as the underscore parameter, so repeated requests go out with
		// differing URLs.
		int random = new Random().nextInt(10000);
		String url = "http://api.hospital-data.example/parse/faculty_4_114?_=" + random;
		String result = HttpRequester.httpGet(url);
		FirstOfficeBean firstOfficeBean = null;
		try {
			firstOfficeBean = JSON.parseObject(result,FirstOfficeBean.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		Message message = new Message();
		message.obj = firstOfficeBean;
		handler.sendMessage(message);
	}
}
