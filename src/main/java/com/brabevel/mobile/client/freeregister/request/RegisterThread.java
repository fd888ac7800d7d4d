/*
 * Registers a new account on a background thread. The user's details, fixed literal fields and the
 * shared userId go into one ZhuceUrlBean inside a registNew envelope, which is sent through the
 * chunked JSONP path. The reply is posted to the Handler as a BaseResultBean, or as null when
 * parsing throws.
 */
package com.brabevel.mobile.client.freeregister.request;

import android.os.Handler;
import android.os.Message;

import com.alibaba.fastjson.JSON;
import com.brabevel.mobile.client.freeregister.bean.BaseResultBean;
import com.brabevel.mobile.client.freeregister.urlbean.BaseUrlBean;
import com.brabevel.mobile.client.freeregister.urlbean.ZhuceUrlBean;

import java.util.ArrayList;
import java.util.List;

class RegisterThread extends Thread {
	private String phone;
	private String name;
	private String cardId;
	private String sex;
	private String birthday;
	private String password;

	private Handler handler;

	RegisterThread(String phone, String name, String cardId, String sex,
			String birthday, String password, Handler handler) {
		this.phone = phone;
		this.name = name;
		this.cardId = cardId;
		this.sex = sex;
		this.birthday = birthday;
		this.password = password;
		this.handler = handler;
	}

	@Override
	public void run() {
		List<ZhuceUrlBean> bodyList = new ArrayList<ZhuceUrlBean>();
		// The argument order must match the ZhuceUrlBean constructor. The literals "1" and "3" and
		// the city name are sent unchanged for every user.
		ZhuceUrlBean body = new ZhuceUrlBean(phone, name, "1", cardId, sex, "3",
				"北京市", birthday, HttpRequester.userId, password);
		bodyList.add(body);

		BaseUrlBean baseUrlBean = new BaseUrlBean("1", "2.0", "registNew",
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
		// A failed request yields an empty string, and that string is what reaches the parser
		// below.
		String result = HttpRequester.httpGetWithHeaders(url, true);
		Message message = new Message();
		BaseResultBean bean = null;
		try {
			bean = JSON.parseObject(result,BaseResultBean.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		message.obj = bean;
		handler.sendMessage(message);

	}

}
