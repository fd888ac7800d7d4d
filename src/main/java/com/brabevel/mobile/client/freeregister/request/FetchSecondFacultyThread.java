/*
 * Looks up the second-level faculties for one first-level id on a background thread. It wraps the
 * id in a searchByLevel1 request envelope, serializes it to JSON and sends it through the chunked
 * JSONP path in HttpRequester. The parsed list is posted to the Handler as a List of
 * SecondFacultyBean, or as null when parsing throws.
 */
package com.brabevel.mobile.client.freeregister.request;

import android.os.Handler;
import android.os.Message;

import com.alibaba.fastjson.JSON;
import com.brabevel.mobile.client.freeregister.bean.SecondFacultyBean;
import com.brabevel.mobile.client.freeregister.urlbean.BaseUrlBean;

import java.util.ArrayList;
import java.util.List;

class FetchSecondFacultyThread extends Thread {

	private String level1Id;
	private Handler handler;

	FetchSecondFacultyThread(String level1Id, Handler handler) {
		this.level1Id = level1Id;
		this.handler = handler;

	}

	@Override
	public void run() {
		List<String> bodyList = new ArrayList<String>();
		bodyList.add(level1Id);
		BaseUrlBean baseUrlBean = new BaseUrlBean("1", "2.0", "searchByLevel1",
				bodyList);
		String content = null;
		try {
			content = JSON.toJSONString(baseUrlBean);
		} catch (Exception e) {
			e.printStackTrace();
		}
		String url = HttpRequester.buildChunkedUrl(
				"http://gh.114menhu.com/guahao-web/rpc/normalDepartService?callback=jQuery110209446513438597322_145335263065&content=",
				content);
		String result = HttpRequester.httpGetWithHeaders(url, true);
		List<SecondFacultyBean> newList = null;
		try {
			// parseArray expects the unwrapped result string to be a JSON array rather than an
			// object.
			newList = JSON.parseArray(result,
					SecondFacultyBean.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		Message message = new Message();
		message.obj = newList;
		handler.sendMessage(message);
	}
}
