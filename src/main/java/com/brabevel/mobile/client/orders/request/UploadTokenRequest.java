/*
 * Supplies BaseHttpCallback with a DefaultRequest for GlobalHttpPathConfig.PATH_GET_ORDER_DETAIL
 * and a parser that reads the reply as CommonResponse<DocOrder>. Context and ResultCallback pass
 * straight to the base class.
 */
package com.brabevel.mobile.client.orders.request;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.brabevel.mobile.callback.ResultCallback;
import com.brabevel.mobile.client.http.BaseHttpCallback;
import com.brabevel.mobile.client.http.GlobalHttpPathConfig;
import com.brabevel.mobile.client.orders.beans.DocOrder;
import com.brabevel.mobile.core.log.Logger;
import com.brabevel.mobile.http.bean.YYBaseBean;
import com.brabevel.mobile.http.parameter.YYBaseParameter;
import com.brabevel.mobile.http.request.BaseRequest;
import com.brabevel.mobile.http.request.DefaultRequest;

public class UploadTokenRequest extends BaseHttpCallback<DocOrder> {

	private String tag = "GetUploadTokenRequest";

	public UploadTokenRequest(Context paramContext, ResultCallback paramResultCallback) {
		super(paramContext, paramResultCallback);
	}

	@Override
	public BaseRequest buildRequest(YYBaseParameter paramYYBaseParameter) {
		// Adds only the path; the parameter object goes to DefaultRequest as given.
		return new DefaultRequest(GlobalHttpPathConfig.PATH_GET_ORDER_DETAIL, paramYYBaseParameter);
	}

	@Override
	protected YYBaseBean<DocOrder> parseResponse2(String s) {
		Logger.debug(tag, "GetUploadTokenRequest:"+s);
		// The type token keeps DocOrder as the payload type, which a plain Class would lose to
		// erasure; malformed text makes fastjson throw JSONException.
		return JSON.parseObject(s, new UploadTokenResponseType(this));
	}
}
