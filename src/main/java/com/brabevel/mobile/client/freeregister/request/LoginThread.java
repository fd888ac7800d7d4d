/*
 * Logs in on a background thread. It builds a loginV2 request whose single body entry holds the
 * shared userId, the phone, a fixed "3" and the password, then sends it through the chunked JSONP
 * path. The parsed LoginResultBean, or null when parsing throws, is posted to the Handler.
 */
package com.brabevel.mobile.client.freeregister.request;

import android.os.Handler;
import android.os.Message;

import com.alibaba.fastjson.JSON;
import com.brabevel.mobile.client.freeregister.bean.LoginResultBean;
import com.brabevel.mobile.client.freeregister.urlbean.BaseUrlBean;
import com.brabevel.mobile.client.freeregister.urlbean.LoginUrlBean;

import java.util.ArrayList;
import java.util.List;

class LoginThread extends Thread {
	private String phone;
	private String password;
	private Handler handler;

	LoginThread(String phone, String password, Handler handler) {
		this.phone = phone;
		this.password = password;
		this.handler = handler;
	}

	@Override
	public void run() {

		List<LoginUrlBean> bodyList = new ArrayList<LoginUrlBean>();
		// HttpRequester.userId is read here when the thread runs, not when it was created.
		LoginUrlBean body = new LoginUrlBean(HttpRequester.userId, phone, "3",
				password);
		bodyList.add(body);

		BaseUrlBean baseUrlBean = new BaseUrlBean("1", "2.0", "loginV2",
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
		// Passing true asks for the wrapper's result field, which is parsed again below.
		String result = HttpRequester.httpGetWithHeaders(url, true);
		Message message = new Message();
		LoginResultBean bean = null;
		try {
			bean = JSON.parseObject(result,LoginResultBean.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		message.obj = bean;
		handler.sendMessage(message);

	}

}
