/*
 * Asks the "booking/aliPay" endpoint for an order's payment string and decodes the reply as a
 * CommonResponse whose data is a plain String. PayUtil uses this string before it invokes the
 * Alipay SDK.
 */
package com.brabevel.mobile.client.alipay;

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

public class GetPayInfoRequest extends YYKClientDynamicRequest<YYHttpBaseModel> {
	private String TAG = "GetSearchListRequest";
	
	public GetPayInfoRequest(Context context, TaskCallBack callback) {
		super(context,callback);
	}
	
	@Override
	public YYHttpBaseUrlBuilder getRequestUrl(LetvBaseParameter parameter) {
		return new DynamicUrlBuilder("booking/aliPay",parameter);
	}
	
	@Override
	protected YYBaseBean<String> parse(String result) throws Exception {
		Logger.i(TAG, "GetSearchListRequest:"+result);
		// The data is typed as String here, so the callback in PayUtil can cast the result to
		// CommonResponse<String> and pass getData straight to the payment call.
		CommonResponse<String> respone = JSON.parseObject(result, new TypeReference<CommonResponse<String>>(){});
		return respone;
	}
}
