/*
 * Supplies BaseHttpCallback with a DefaultRequest for GlobalHttpPathConfig.PATH_COMMENT and a
 * parser that reads the reply as CommonResponse<MyCommentBean>. Context and ResultCallback pass
 * straight to the base class.
 */
package com.brabevel.mobile.client.orders.request;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.brabevel.mobile.callback.ResultCallback;
import com.brabevel.mobile.client.http.BaseHttpCallback;
import com.brabevel.mobile.client.http.GlobalHttpPathConfig;
import com.brabevel.mobile.client.orders.beans.MyCommentBean;
import com.brabevel.mobile.core.log.Logger;
import com.brabevel.mobile.http.bean.YYBaseBean;
import com.brabevel.mobile.http.parameter.YYBaseParameter;
import com.brabevel.mobile.http.request.BaseRequest;
import com.brabevel.mobile.http.request.DefaultRequest;

public class MyCommentRequest extends BaseHttpCallback<MyCommentBean> {

	private String tag = "CommitRequest";

	public MyCommentRequest(Context paramContext, ResultCallback paramResultCallback) {
		super(paramContext, paramResultCallback);
	}

	@Override
	public BaseRequest buildRequest(YYBaseParameter paramYYBaseParameter) {
		// Adds only the path; the parameter object goes to DefaultRequest as given.
		return new DefaultRequest(GlobalHttpPathConfig.PATH_COMMENT, paramYYBaseParameter);
	}

	@Override
	protected YYBaseBean<MyCommentBean> parseResponse2(String s) {
		Logger.debug(tag, "LoginRequest:"+s);
		// The type token keeps MyCommentBean as the payload type for fastjson; malformed text
		// makes it throw JSONException.
		return JSON.parseObject(s, new MyCommentResponseType(this));
	}
}
