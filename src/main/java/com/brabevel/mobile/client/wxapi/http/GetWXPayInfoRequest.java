/*
 * Requests payment data for a booking from the "booking/pay" path. It turns the JSON reply into a
 * CommonResponse that wraps a WXPayInfoBean. The constructor only hands the context and callback
 * to the base request class.
 */
package com.brabevel.mobile.client.wxapi.http;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.brabevel.mobile.async.TaskCallBack;
import com.brabevel.mobile.client.http.YYKClientDynamicRequest;
import com.brabevel.mobile.client.wxapi.bean.WXPayInfoBean;
import com.brabevel.mobile.core.log.Logger;
import com.brabevel.mobile.http.bean.CommonResponse;
import com.brabevel.mobile.http.bean.YYBaseBean;
import com.brabevel.mobile.http.builder.DynamicUrlBuilder;
import com.brabevel.mobile.http.builder.YYHttpBaseUrlBuilder;
import com.brabevel.mobile.http.parameter.LetvBaseParameter;

public class GetWXPayInfoRequest extends YYKClientDynamicRequest<WXPayInfoBean>{
	private String TAG = "GetWXPayInfoRequest";
	public GetWXPayInfoRequest(Context context,TaskCallBack callback) {
		super(context, callback);
	}

	@Override
	public YYHttpBaseUrlBuilder getRequestUrl(LetvBaseParameter params) {
		// The relative path and the request parameters are combined into the request URL by
		// DynamicUrlBuilder.
		DynamicUrlBuilder builder = new DynamicUrlBuilder(
				"booking/pay", params);
		return builder;
	}

	@Override
	protected YYBaseBean<WXPayInfoBean> parse(String sourceData) throws Exception {
		Logger.i(TAG, "GetWXPayInfoRequest:"+sourceData);
		// The anonymous TypeReference keeps the full generic type at runtime, so fastjson can fill
		// the nested WXPayInfoBean; malformed JSON surfaces as the declared exception.
		CommonResponse<WXPayInfoBean> response = JSON.parseObject(sourceData,
				new TypeReference<CommonResponse<WXPayInfoBean>>() {
		});
		return response;
	}

}
