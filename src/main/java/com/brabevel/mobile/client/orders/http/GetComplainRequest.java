/*
 * Submits a complaint to the booking/addComplain path and reads back a CommonResponse that carries
 * only the base model, since nothing order-specific is returned. The base request class calls
 * getRequestUrl and parse, using the context and callback given to the constructor.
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

public class GetComplainRequest extends YYKClientDynamicRequest<YYHttpBaseModel> {
	private final String TAG = "GetComplainRequest";

	public GetComplainRequest(Context context, TaskCallBack callBack) {
		super(context, callBack);
	}

	@Override
	public YYHttpBaseUrlBuilder getRequestUrl(LetvBaseParameter baseParameter) {
		// The path alone is fixed here; the request fields travel in baseParameter.
		return new DynamicUrlBuilder("booking/addComplain", baseParameter);
	}

	@Override
	protected YYBaseBean<YYHttpBaseModel> parse(final String sourceData) throws Exception {
		Logger.i(TAG, "GetComplainRequest:" + sourceData);
		// The TypeReference subclass keeps the generic argument CommonResponse<YYHttpBaseModel>
		// for fastjson. Any parse error is thrown to the caller rather than caught.
		CommonResponse<YYHttpBaseModel> response = JSON.parseObject(sourceData,
				new TypeReference<CommonResponse<YYHttpBaseModel>>() {
		});
		return response;
	}

}
