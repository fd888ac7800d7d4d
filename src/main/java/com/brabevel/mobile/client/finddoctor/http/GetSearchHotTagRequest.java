/*
 * Posts the caller's parameter to the hot-tag search path and parses the reply directly into
 * HotTagBean. Unlike the other requests here it uses no type reference, because the target is a
 * concrete class. The Context and callback pass straight to BaseHttpCallback.
 */
package com.brabevel.mobile.client.finddoctor.http;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.brabevel.mobile.callback.ResultCallback;
import com.brabevel.mobile.client.finddoctor.bean.HotTagBean;
import com.brabevel.mobile.client.http.BaseHttpCallback;
import com.brabevel.mobile.client.http.GlobalHttpPathConfig;
import com.brabevel.mobile.core.log.Logger;
import com.brabevel.mobile.http.bean.YYBaseBean;
import com.brabevel.mobile.http.model.YYHttpBaseModel;
import com.brabevel.mobile.http.parameter.YYBaseParameter;
import com.brabevel.mobile.http.request.BaseRequest;
import com.brabevel.mobile.http.request.DefaultRequest;

public class GetSearchHotTagRequest extends BaseHttpCallback<YYHttpBaseModel>{
	private final String requestName="GetSearchHotTagRequest";
	public GetSearchHotTagRequest(Context context, ResultCallback callback){
		super(context,callback);
	}
	@Override
	public BaseRequest buildRequest(YYBaseParameter parameter) {
		BaseRequest bbsRequest=new DefaultRequest(GlobalHttpPathConfig.PATH_HOT_TAG_SEARCH, parameter);
		return bbsRequest;
	}
	@Override
	protected YYBaseBean<YYHttpBaseModel> parseResponse(String responseData) {
		// requestName is the log tag, and the raw body follows a fixed prefix.
		Logger.debug(requestName, "GetOfficeRequest:"+responseData);
		// Passing HotTagBean.class works only because HotTagBean is assignable to
		// YYBaseBean<YYHttpBaseModel>; otherwise this return would not compile.
		return JSON.parseObject(responseData,HotTagBean.class);
	}
}
