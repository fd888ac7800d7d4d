/*
 * Supplies BaseHttpCallback with a DefaultRequest for GlobalHttpPathConfig.PATH_COMPLAIN and a
 * parser that reads the reply as CommonResponse<YYHttpBaseModel>. Context and ResultCallback pass
 * straight to the base class.
 */
package com.brabevel.mobile.client.orders.request;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.brabevel.mobile.callback.ResultCallback;
import com.brabevel.mobile.client.http.BaseHttpCallback;
import com.brabevel.mobile.client.http.GlobalHttpPathConfig;
import com.brabevel.mobile.core.log.Logger;
import com.brabevel.mobile.http.bean.YYBaseBean;
import com.brabevel.mobile.http.model.YYHttpBaseModel;
import com.brabevel.mobile.http.parameter.YYBaseParameter;
import com.brabevel.mobile.http.request.BaseRequest;
import com.brabevel.mobile.http.request.DefaultRequest;

public class ComplainRequest extends BaseHttpCallback<YYHttpBaseModel> {

	private final String tag = "GetComplainRequest";

	public ComplainRequest(Context paramContext, ResultCallback paramResultCallback) {
		super(paramContext, paramResultCallback);
	}

	@Override
	public BaseRequest buildRequest(YYBaseParameter paramYYBaseParameter) {
		// Adds only the path; the parameter object goes to DefaultRequest as given.
		return new DefaultRequest(GlobalHttpPathConfig.PATH_COMPLAIN, paramYYBaseParameter);
	}

	@Override
	protected YYBaseBean<YYHttpBaseModel> parseResponse2(String s) {
		Logger.debug(tag, "GetComplainRequest:"+s);
		// The type token keeps the generic argument for fastjson, and the result counts as
		// YYBaseBean because CommonResponse is one of its subtypes.
		return JSON.parseObject(s, new ComplainResponseType(this));
	}
}
