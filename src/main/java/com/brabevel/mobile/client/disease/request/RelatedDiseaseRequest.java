/*
 * Requests the diseases related to an item: buildRequest pairs the caller's parameters with
 * PATH_GET_RELATED_DISEASE in a DefaultRequest, and parseResponse2 overrides the base parse step
 * for the response body.
 */
package com.brabevel.mobile.client.disease.request;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.brabevel.mobile.callback.ResultCallback;
import com.brabevel.mobile.client.disease.beans.GetDiseaseTagBean;
import com.brabevel.mobile.client.http.BaseHttpCallback;
import com.brabevel.mobile.client.http.GlobalHttpPathConfig;
import com.brabevel.mobile.core.log.Logger;
import com.brabevel.mobile.http.bean.YYBaseBean;
import com.brabevel.mobile.http.parameter.YYBaseParameter;
import com.brabevel.mobile.http.request.BaseRequest;
import com.brabevel.mobile.http.request.DefaultRequest;

public class RelatedDiseaseRequest extends BaseHttpCallback<GetDiseaseTagBean> {

	private String requestName = "getRelatedDiseaseRequest";

	public RelatedDiseaseRequest(Context context, ResultCallback callback) {
		super(context, callback);
	}

	@Override
	public BaseRequest buildRequest(YYBaseParameter params) {
		String url = GlobalHttpPathConfig.PATH_GET_RELATED_DISEASE;
		BaseRequest baseRequest = new DefaultRequest(url, params);
		return baseRequest;
	}

	/**
	 * Logs the raw body, then fastjson parses it into a CommonListResponse of GetDiseaseTagBean,
	 * returned as its YYBaseBean supertype; the type reference keeps the element type a class
	 * literal would lose.
	 */
	@Override
	protected YYBaseBean<GetDiseaseTagBean> parseResponse2(String str) {
		Logger.debug(requestName, "getRelatedDiseaseRequest" + ":" + str);
		// 默认解析的是json对象
		return JSON.parseObject(str, new RelatedDiseaseTypeRef(this));
	}

}
