/*
 * Searches hospitals by keyword and by city, department and hospital index on a background thread,
 * using the five-argument HospitalListUrlBean with no page value. The bean goes in a search
 * envelope to the hospital RPC endpoint through the chunked JSONP path. The parsed
 * SearchHospitalBean, or null if parsing throws, is posted to the Handler.
 */
package com.brabevel.mobile.client.freeregister.request;

import android.os.Handler;
import android.os.Message;

import com.alibaba.fastjson.JSON;
import com.brabevel.mobile.client.freeregister.bean.SearchHospitalBean;
import com.brabevel.mobile.client.freeregister.urlbean.BaseUrlBean;
import com.brabevel.mobile.client.freeregister.urlbean.HospitalListUrlBean;

import java.util.ArrayList;
import java.util.List;

class SearchHospitalSimpleThread extends Thread {
	private String searchWord;
	private String cityidx;
	private String departidx;
	private String hosidx;
	private String searchFrom;
	private Handler handler;

	SearchHospitalSimpleThread(String searchWord, String cityidx,
			String departidx, String hosidx, String searchFrom, Handler handler) {
		super();
		this.searchWord = searchWord;
		this.cityidx = cityidx;
		this.departidx = departidx;
		this.hosidx = hosidx;
		this.searchFrom = searchFrom;
		this.handler = handler;
	}

	@Override
	public void run() {
		HospitalListUrlBean body = new HospitalListUrlBean(searchWord, cityidx,
				departidx, hosidx, searchFrom);
		List<HospitalListUrlBean> bodyList = new ArrayList<HospitalListUrlBean>();
		bodyList.add(body);
		BaseUrlBean baseUrlBean = new BaseUrlBean("1", "2.0", "search",
				bodyList);
		// Serialization is not inside a try here, so an exception from it ends the thread and the
		// Handler gets no message.
		String content = JSON.toJSONString(baseUrlBean);
		String url = HttpRequester.buildChunkedUrl(
				"http://gh.114menhu.com/guahao-web/rpc/registerHospitalService?callback=jQuery110209446513438597322_145335263065&content=",
				content);
		String result = HttpRequester.httpGetWithHeaders(url, true);
		SearchHospitalBean bean = null;
		Message message = new Message();
		try {
			bean = JSON.parseObject(result,
					SearchHospitalBean.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		message.obj = bean;
		handler.sendMessage(message);
	}
}
