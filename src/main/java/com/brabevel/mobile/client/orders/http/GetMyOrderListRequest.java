/*
 * Fetches the user's booking list from booking/bookingList. Unlike the single-object requests, it
 * decodes the body into a CommonListResponse, so the result holds a list of DocOrder entries. The
 * base request class drives the call through the two overrides.
 */
package com.brabevel.mobile.client.orders.http;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.brabevel.mobile.async.TaskCallBack;
import com.brabevel.mobile.client.http.YYKClientDynamicRequest;
import com.brabevel.mobile.client.orders.beans.DocOrder;
import com.brabevel.mobile.core.log.Logger;
import com.brabevel.mobile.http.bean.CommonListResponse;
import com.brabevel.mobile.http.bean.YYBaseBean;
import com.brabevel.mobile.http.builder.DynamicUrlBuilder;
import com.brabevel.mobile.http.builder.YYHttpBaseUrlBuilder;
import com.brabevel.mobile.http.parameter.LetvBaseParameter;

public class GetMyOrderListRequest extends
		YYKClientDynamicRequest<DocOrder> {
	private String TAG = "GetMyOrderListRequest";

	public GetMyOrderListRequest(Context context, TaskCallBack callBack) {
		super(context, callBack);

	}

	@Override
	public YYHttpBaseUrlBuilder getRequestUrl(LetvBaseParameter baseParameter) {

		// Paging or filter values, if any, must arrive in baseParameter; this class adds none.
		return new DynamicUrlBuilder("booking/bookingList", baseParameter);
	}

	@Override
	protected YYBaseBean<DocOrder> parse(
			final String sourceData) throws Exception {

		Logger.i(TAG, "GetMyOrderListRequest:" + sourceData);
		// The list wrapper needs the full generic type, so a TypeReference is used; with a plain
		// class, fastjson would leave the entries as untyped JSON objects.
		CommonListResponse<DocOrder> response = JSON
				.parseObject(
						sourceData,
						new TypeReference<CommonListResponse<DocOrder>>() {
						});

		return response;
	}

}
