/*
 * Sends feedback to the "doctor/feedback" endpoint and turns the JSON reply into a CommonResponse.
 * The superclass drives the request, calling getRequestUrl to build the address and parse to
 * decode the body.
 */
package com.brabevel.mobile.client.about.http;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.brabevel.mobile.async.TaskCallBack;
import com.brabevel.mobile.client.http.YYKClientDynamicRequest;
import com.brabevel.mobile.core.log.Logger;
import com.brabevel.mobile.http.bean.CommonResponse;
import com.brabevel.mobile.http.bean.YYBaseBean;
import com.brabevel.mobile.http.builder.DynamicUrlBuilder;
import com.brabevel.mobile.http.builder.YYHttpBaseUrlBuilder;
import com.brabevel.mobile.http.model.YYHttpBaseModel;
import com.brabevel.mobile.http.parameter.LetvBaseParameter;

public class SubFeedBackRequest extends YYKClientDynamicRequest<YYHttpBaseModel> {
	private String TAG = "SubFeedBackRequest";
	
	public SubFeedBackRequest(Context context, TaskCallBack callback) {
		super(context,callback);
	}
	
	@Override
	public YYHttpBaseUrlBuilder getRequestUrl(LetvBaseParameter parameter) {
		// The relative path and the passed parameters both go to DynamicUrlBuilder, which forms
		// the final request URL.
		return new DynamicUrlBuilder("doctor/feedback",parameter);
	}
	
	@Override
	protected YYBaseBean<YYHttpBaseModel> parse(String result) throws Exception {
		Logger.i(TAG, "GetAccountDetailRequest:"+result);
		// The anonymous TypeReference keeps the nested generic type at runtime, so fastjson
		// decodes the reply as CommonResponse<YYHttpBaseModel> and does not lose the type to
		// erasure.
		CommonResponse<YYHttpBaseModel> respone = JSON.parseObject(result, new TypeReference<CommonResponse<YYHttpBaseModel>>(){});
		return respone;
	}
}
