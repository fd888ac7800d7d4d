/*
 * Queries appointment information for a hospital, department, date and doctor on a background
 * thread. It wraps one RegisterTimeAndSourseUrlBean in a searchAppointInfoList envelope and sends
 * it through the chunked JSONP path. The reply is parsed into a BaseSelectDateBean and posted to
 * the Handler, or null is posted when parsing throws.
 */
package com.brabevel.mobile.client.freeregister.request;

import android.os.Handler;
import android.os.Message;

import com.alibaba.fastjson.JSON;
import com.brabevel.mobile.client.freeregister.bean.BaseSelectDateBean;
import com.brabevel.mobile.client.freeregister.urlbean.BaseUrlBean;
import com.brabevel.mobile.client.freeregister.urlbean.RegisterTimeAndSourseUrlBean;

import java.util.ArrayList;
import java.util.List;

class SearchAppointInfoThread extends Thread {

	private String type;

	private String hospitalId;

	private String departid;
	private String registertime;
	private String doctorId;
	private Handler handler;
	private String timeslot;

	/**
	 * The parameters start with type here, unlike HttpRequester.startSearchAppointInfo, which
	 * reorders its arguments when it calls this.
	 */
	SearchAppointInfoThread(String type, String hospitalId, String departid,
			String registertime, String doctorId, String timeslot,
			Handler handler) {
		super();
		this.type = type;
		this.hospitalId = hospitalId;
		this.departid = departid;
		this.registertime = registertime;
		this.doctorId = doctorId;
		this.timeslot = timeslot;
		this.handler = handler;
	}

	@Override
	public void run() {

		List<RegisterTimeAndSourseUrlBean> bodyList = new ArrayList<RegisterTimeAndSourseUrlBean>();

		// When type is "1", the six-argument bean is built and timeslot is left out. Any other
		// value sends timeslot as well. type must not be null, because equals is called on it.
		if (!type.equals("1")) {
			RegisterTimeAndSourseUrlBean body = new RegisterTimeAndSourseUrlBean(
					hospitalId, departid, registertime, HttpRequester.userId,
					doctorId, type, timeslot);
			bodyList.add(body);
		} else {
			RegisterTimeAndSourseUrlBean body = new RegisterTimeAndSourseUrlBean(
					hospitalId, departid, registertime, HttpRequester.userId,
					doctorId, type);
			bodyList.add(body);
		}

		BaseUrlBean baseUrlBean = new BaseUrlBean("1", "2.0",
				"searchAppointInfoList", bodyList);
		String content = null;
		try {
			content = JSON.toJSONString(baseUrlBean);
		} catch (Exception e) {
			e.printStackTrace();
		}
		String url = HttpRequester.buildChunkedUrl(
				"http://gh.114menhu.com/guahao-web/rpc/bespokeService?callback=jQuery110209446513438597322_145335263065&content=",
				content);
		// Passing true returns the wrapper's result string, which is parsed again into
		// BaseSelectDateBean.
		String result = HttpRequester.httpGetWithHeaders(url, true);
		BaseSelectDateBean bean = null;
		try {
			bean = JSON
					.parseObject(result,BaseSelectDateBean.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		Message message = new Message();
		message.obj = bean;
		handler.sendMessage(message);

	}

}
