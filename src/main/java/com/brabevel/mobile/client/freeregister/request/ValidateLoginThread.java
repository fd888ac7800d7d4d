/*
 * Sends a one-field request carrying a phone number on a background thread. It uses validateLogin
 * as the RPC method unless the three-argument constructor overrides it. The parsed BaseResultBean,
 * or null if parsing throws, is posted to the Handler.
 */
package com.brabevel.mobile.client.freeregister.request;

import android.os.Handler;
import android.os.Message;

import com.alibaba.fastjson.JSON;
import com.brabevel.mobile.client.freeregister.bean.BaseResultBean;
import com.brabevel.mobile.client.freeregister.urlbean.BaseUrlBean;

import java.util.ArrayList;
import java.util.List;

class ValidateLoginThread extends Thread {

	private String phone;

	private Handler handler;

	private String method = "validateLogin";

	ValidateLoginThread(String phone, Handler handler) {
		this.phone = phone;
		this.handler = handler;
	}

	/**
	 * The delegated constructor runs the field initializer first, so the method assigned
	 * afterwards replaces the default.
	 */
	ValidateLoginThread(String phone, Handler handler, String method) {
		this(phone, handler);
		this.method = method;
	}

	@Override
	public void run() {
		List<Object> bodyList = new ArrayList<Object>();
		bodyList.add(phone);

		// method is read only here, when the thread runs, to name the RPC call inside the
		// envelope.
		BaseUrlBean baseUrlBean = new BaseUrlBean("1", "2.0", method,
				bodyList);
		String content = null;
		try {
			content = JSON.toJSONString(baseUrlBean);
		} catch (Exception e) {
			e.printStackTrace();
		}
		String url = HttpRequester.buildChunkedUrl(
				"http://gh.114menhu.com/guahao-web/rpc/bespokeService?callback=jQuery110209446513438597322_145335263065&content=",
				content);
		String result = HttpRequester.httpGetWithHeaders(url, true);
		BaseResultBean bean = null;
		try {
			bean = JSON.parseObject(result,BaseResultBean.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		Message message = new Message();
		message.obj = bean;
		handler.sendMessage(message);

	}

}
