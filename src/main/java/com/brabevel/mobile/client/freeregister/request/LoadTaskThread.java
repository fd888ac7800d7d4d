package com.brabevel.mobile.client.freeregister.request;

import android.os.Handler;
import android.os.Message;

import com.alibaba.fastjson.JSON;
import com.brabevel.mobile.client.freeregister.bean.BaseResultBean;
import com.brabevel.mobile.client.freeregister.urlbean.BaseUrlBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Logs the token out and hands the answer (null on failure) to the handler.
 */
class LoadTaskThread extends Thread {

	private String token;
	private Handler handler;

	LoadTaskThread(String token, Handler handler) {
		this.token = token;
		this.handler = handler;
	}

	@Override
	public void run() {
		List<Object> bodyList = new ArrayList<Object>();
		bodyList.add(token);

		BaseUrlBean baseUrlBean = new BaseUrlBean("1", "2.0", "logout",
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
