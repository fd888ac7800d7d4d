/*
 * Cancels a booking through the booking/cancel path and decodes the reply into a CommonResponse
 * around the base model, with no order data returned. The base request class invokes the two
 * overrides, one for the address and one for turning the raw body into the result bean.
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

public class SubCancelOrderRequest extends
		YYKClientDynamicRequest<YYHttpBaseModel> {
	private String TAG = "SubCancelOrderRequest";

	public SubCancelOrderRequest(Context context, TaskCallBack callBack) {
		super(context, callBack);
	}

	@Override
	public YYHttpBaseUrlBuilder getRequestUrl(LetvBaseParameter baseParameter) {

		// The relative path is fixed; the booking to cancel must be identified in baseParameter.
		return new DynamicUrlBuilder("booking/cancel",
				baseParameter);
	}

	@Override
	protected YYBaseBean<YYHttpBaseModel> parse(
			final String sourceData) throws Exception {

		// Logs the whole raw response body at info level before it is parsed.
		Logger.i(TAG, "SubRegiestFormRequest:" + sourceData);
		// The TypeReference subclass carries the full generic type to fastjson at runtime; bad
		// JSON throws to the caller.
		CommonResponse<YYHttpBaseModel> response = JSON
				.parseObject(
						sourceData,
						new TypeReference<CommonResponse<YYHttpBaseModel>>() {
						});
		return response;
	}

}
