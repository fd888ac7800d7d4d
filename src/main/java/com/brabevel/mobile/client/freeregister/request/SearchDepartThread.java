/*
 * Fetches the departments under a parent department at a given level of one hospital, on a
 * background thread. One DepartListUrlBean goes in a search envelope to the department RPC
 * endpoint through the chunked JSONP path. The parsed BaseDepartBean, or null if parsing throws,
 * is posted to the Handler.
 */
package com.brabevel.mobile.client.freeregister.request;

import android.os.Handler;
import android.os.Message;

import com.alibaba.fastjson.JSON;
import com.brabevel.mobile.client.freeregister.bean.BaseDepartBean;
import com.brabevel.mobile.client.freeregister.urlbean.BaseUrlBean;
import com.brabevel.mobile.client.freeregister.urlbean.DepartListUrlBean;

import java.util.ArrayList;
import java.util.List;

class SearchDepartThread extends Thread {
	private String hospitalId;

	private String parentDeptId;

	private String deptLevel;

	private Handler handler;

	SearchDepartThread(String hospitalId, String parentDeptId,
			String deptLevel, Handler handler) {
		this.hospitalId = hospitalId;
		this.parentDeptId = parentDeptId;
		this.deptLevel = deptLevel;
		this.handler = handler;
	}

	@Override
	public void run() {
		DepartListUrlBean body = new DepartListUrlBean(hospitalId,
				parentDeptId, deptLevel);
		List<DepartListUrlBean> bodyList = new ArrayList<DepartListUrlBean>();
		bodyList.add(body);
		BaseUrlBean baseUrlBean = new BaseUrlBean("1", "2.0", "search",
				bodyList);
		// Serialization is not inside a try here, so an exception from it ends the thread before
		// any message is sent.
		String content = JSON.toJSONString(baseUrlBean);
		String url = HttpRequester.buildChunkedUrl(
				"http://gh.114menhu.com/guahao-web/rpc/registerDepartService?callback=jQuery110209446513438597322_145335263065&content=",
				content);
		String result = HttpRequester.httpGetWithHeaders(url, true);
		BaseDepartBean bean = null;
		Message message = new Message();
		try {
			bean = JSON.parseObject(result,
					BaseDepartBean.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		message.obj = bean;
		handler.sendMessage(message);
	}
}
