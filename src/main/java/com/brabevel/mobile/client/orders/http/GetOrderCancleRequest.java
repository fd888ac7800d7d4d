/*
 * Posts an order-cancel excuse to booking/bookingCancelExcuse. The reply is decoded straight into
 * HotTagBean and returned as the declared YYBaseBean type. The base request class calls both
 * overrides with the context and callback set in the constructor.
 */
package com.brabevel.mobile.client.orders.http;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.brabevel.mobile.async.TaskCallBack;
import com.brabevel.mobile.client.finddoctor.bean.HotTagBean;
import com.brabevel.mobile.client.http.YYKClientDynamicRequest;
import com.brabevel.mobile.core.log.Logger;
import com.brabevel.mobile.http.bean.YYBaseBean;
import com.brabevel.mobile.http.builder.DynamicUrlBuilder;
import com.brabevel.mobile.http.builder.YYHttpBaseUrlBuilder;
import com.brabevel.mobile.http.model.YYHttpBaseModel;
import com.brabevel.mobile.http.parameter.LetvBaseParameter;

/**
 * 取消订单
 * 
 */
public class GetOrderCancleRequest extends
		YYKClientDynamicRequest<YYHttpBaseModel> {
	private final String TAG = "GetComplainRequest";

	public GetOrderCancleRequest(Context context, TaskCallBack callBack) {
		super(context, callBack);
	}

	@Override
	public YYHttpBaseUrlBuilder getRequestUrl(LetvBaseParameter baseParameter) {
		// Fixed relative path; the order and excuse values come in baseParameter.
		return new DynamicUrlBuilder("booking/bookingCancelExcuse",
				baseParameter);
	}

	@Override
	protected YYBaseBean<YYHttpBaseModel> parse(final String sourceData)
			throws Exception {
		Logger.i(TAG, "GetComplainRequest:" + sourceData);
		// HotTagBean is a concrete class, so parseObject with a Class argument is enough and no
		// TypeReference is needed.
		HotTagBean response = JSON.parseObject(sourceData,
				HotTagBean.class);
		return response;
	}

}
