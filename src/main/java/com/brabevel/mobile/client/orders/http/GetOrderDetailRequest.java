/*
 * Loads a single booking's details from booking/orderDetail and decodes the reply into a
 * CommonResponse that wraps one DocOrder. The base request class uses getRequestUrl to build the
 * call and parse to turn the raw body into the callback's result.
 */
package com.brabevel.mobile.client.orders.http;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.brabevel.mobile.async.TaskCallBack;
import com.brabevel.mobile.client.http.YYKClientDynamicRequest;
import com.brabevel.mobile.client.orders.beans.DocOrder;
import com.brabevel.mobile.core.log.Logger;
import com.brabevel.mobile.http.bean.CommonResponse;
import com.brabevel.mobile.http.bean.YYBaseBean;
import com.brabevel.mobile.http.builder.DynamicUrlBuilder;
import com.brabevel.mobile.http.builder.YYHttpBaseUrlBuilder;
import com.brabevel.mobile.http.parameter.LetvBaseParameter;

/**
 * 订单详情接口
 * 
 */
public class GetOrderDetailRequest extends YYKClientDynamicRequest<DocOrder> {
	private String TAG = "GetUploadTokenRequest";

	public GetOrderDetailRequest(Context context, TaskCallBack callBack) {
		super(context, callBack);
	}

	@Override
	public YYHttpBaseUrlBuilder getRequestUrl(LetvBaseParameter baseParameter) {
		// Which order is loaded depends only on what baseParameter carries.
		return new DynamicUrlBuilder("booking/orderDetail", baseParameter);
	}

	@Override
	protected YYBaseBean<DocOrder> parse(final String sourceData) throws Exception {
		Logger.i(TAG, "GetUploadTokenRequest:" + sourceData);
		// The anonymous TypeReference keeps DocOrder as the generic argument, so the wrapped
		// object is typed instead of a map. Parse failures are thrown out of the method.
		CommonResponse<DocOrder> response = JSON.parseObject(sourceData,
				new TypeReference<CommonResponse<DocOrder>>() {
				});
		return response;
	}
}
