/*
 * Submits an appointment order on a background thread. The hospital, department, doctor, time and
 * patient details go into one SubmitRegisterUrlBean inside a hospOrder envelope, along with the
 * shared userId and fixed literals. A long order body makes buildChunkedUrl send its earlier
 * pieces before the final request. The parsed BaseResultBean, or null if parsing throws, is posted
 * to the Handler.
 */
package com.brabevel.mobile.client.freeregister.request;

import android.os.Handler;
import android.os.Message;

import com.alibaba.fastjson.JSON;
import com.brabevel.mobile.client.freeregister.bean.BaseResultBean;
import com.brabevel.mobile.client.freeregister.urlbean.BaseUrlBean;
import com.brabevel.mobile.client.freeregister.urlbean.SubmitRegisterUrlBean;

import java.util.ArrayList;
import java.util.List;

class SubmitOrderThread extends Thread {
	private String hospitalId;
	private String departid;
	private String doctorId;
	private String registertime;
	private String timestatus;
	private String patientName;
	private String patientId;
	private String mobilePhone;
	private String cardId;
	private String selectHospitalId;

	private String address;
	private Handler handler;

	SubmitOrderThread(String hospitalId, String departid, String doctorId,
			String registertime, String timestatus, String patientName,
			String patientId, String mobilePhone, String cardId,
			String selectHospitalId, String address, Handler handler) {
		super();
		this.hospitalId = hospitalId;
		this.departid = departid;
		this.doctorId = doctorId;
		this.registertime = registertime;
		this.timestatus = timestatus;
		this.patientName = patientName;
		this.patientId = patientId;
		this.mobilePhone = mobilePhone;
		this.cardId = cardId;
		this.selectHospitalId = selectHospitalId;
		this.address = address;
		this.handler = handler;
	}

	@Override
	public void run() {
		List<SubmitRegisterUrlBean> bodyList = new ArrayList<SubmitRegisterUrlBean>();
		// The argument order must match the SubmitRegisterUrlBean constructor. The last literal is
		// sent as a field value. URL encoding turns its '&' characters into %26 inside the content
		// parameter, so they never become separate query parameters.
		SubmitRegisterUrlBean body = new SubmitRegisterUrlBean(hospitalId,
				departid, doctorId, registertime, timestatus, patientName,
				patientId, "3", mobilePhone, cardId, HttpRequester.userId,
				selectHospitalId, address, "&jiuz=&ybkh=&baoxiao=");
		bodyList.add(body);

		BaseUrlBean baseUrlBean = new BaseUrlBean("1", "2.0", "hospOrder",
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
		// Passing true returns the wrapper's result string, which is parsed again below into
		// BaseResultBean.
		String result = HttpRequester.httpGetWithHeaders(url, true);
		BaseResultBean bean = null;
		try {
			bean = JSON
					.parseObject(result,BaseResultBean.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		Message message = new Message();
		message.obj = bean;
		handler.sendMessage(message);
	}
}
