/*
 * Confirms payment for a booking by calling booking/confirmPay and decoding the reply into a
 * CommonResponse with the base model as payload. Like the other booking requests, it supplies only
 * the path and the parser. The base request class runs the call with the context and callback
 * given to the constructor.
 */
package com.brabevel.mobile.client.orders.http;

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

/**
 * 确认支付接口
 * 
 */
public class SubCompleteOrderRequest extends
		YYKClientDynamicRequest<YYHttpBaseModel> {
	private String TAG = "SubRegiestFormRequest";

	public SubCompleteOrderRequest(Context context, TaskCallBack callBack) {
		super(context, callBack);

	}

	@Override
	public YYHttpBaseUrlBuilder getRequestUrl(LetvBaseParameter baseParameter) {

		// Only the path is set here; payment and order values travel in baseParameter.
		return new DynamicUrlBuilder("booking/confirmPay",
				baseParameter);
	}

	@Override
	protected YYBaseBean<YYHttpBaseModel> parse(
			final String sourceData) throws Exception {

		Logger.i(TAG, "SubRegiestFormRequest:" + sourceData);
		// The anonymous TypeReference subclass keeps CommonResponse<YYHttpBaseModel> intact for
		// fastjson. Parsing errors are thrown to the caller, not swallowed.
		CommonResponse<YYHttpBaseModel> response = JSON
				.parseObject(
						sourceData,
						new TypeReference<CommonResponse<YYHttpBaseModel>>() {
						});
		return response;
	}
}
