/*
 * Requests symptoms grouped by body part: buildRequest pairs the caller's parameters with
 * PATH_GET_SYMPOTOM_BYPART in a DefaultRequest, and parseResponse2 overrides the base parse step
 * for the response body.
 */
package com.brabevel.mobile.client.disease.request;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.brabevel.mobile.callback.ResultCallback;
import com.brabevel.mobile.client.disease.beans.SubBoayPartsBean;
import com.brabevel.mobile.client.http.BaseHttpCallback;
import com.brabevel.mobile.client.http.GlobalHttpPathConfig;
import com.brabevel.mobile.core.log.Logger;
import com.brabevel.mobile.http.bean.YYBaseBean;
import com.brabevel.mobile.http.parameter.YYBaseParameter;
import com.brabevel.mobile.http.request.BaseRequest;
import com.brabevel.mobile.http.request.DefaultRequest;

public class SymptomByPartRequest extends
		BaseHttpCallback<SubBoayPartsBean> {

	private String requestName = "GetSymptomByPartRequest";

	public SymptomByPartRequest(Context context, ResultCallback callback) {
		super(context, callback);
	}

	@Override
	public BaseRequest buildRequest(YYBaseParameter params) {
		String url = GlobalHttpPathConfig.PATH_GET_SYMPOTOM_BYPART;
		BaseRequest baseRequest = new DefaultRequest(url, params);
		return baseRequest;
	}

	@Override
	protected YYBaseBean<SubBoayPartsBean> parseResponse2(
			String str) {
		// Logs the raw body, then fastjson parses it into a CommonListResponse of
		// SubBoayPartsBean, returned as its YYBaseBean supertype; the type reference keeps the
		// element type a class literal would lose.
		Logger.debug(requestName, "GetSymptomByPartRequest" + ":" + str);
		return JSON.parseObject(str, new SymptomByPartTypeRef(this));
	}

}
