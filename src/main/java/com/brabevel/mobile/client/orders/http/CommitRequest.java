/*
 * Sends a doctor comment to the booking/addComment path and decodes the reply into a
 * CommonResponse that wraps a MyCommentBean. The two overrides are the hooks the base request
 * class uses: one supplies the path, the other turns the raw body into a result bean.
 */
package com.brabevel.mobile.client.orders.http;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.brabevel.mobile.async.TaskCallBack;
import com.brabevel.mobile.client.http.YYKClientDynamicRequest;
import com.brabevel.mobile.client.orders.beans.MyCommentBean;
import com.brabevel.mobile.core.log.Logger;
import com.brabevel.mobile.http.bean.CommonResponse;
import com.brabevel.mobile.http.bean.YYBaseBean;
import com.brabevel.mobile.http.builder.DynamicUrlBuilder;
import com.brabevel.mobile.http.builder.YYHttpBaseUrlBuilder;
import com.brabevel.mobile.http.parameter.LetvBaseParameter;

public class CommitRequest extends
		YYKClientDynamicRequest<MyCommentBean> {
	private String TAG = "CommitRequest";
    /**
     * 医生评价接口
     * @param context
     * @param callBack
     */
	public CommitRequest(Context context, 
			TaskCallBack callBack) {
		super(context, callBack);

	}

	@Override
	public YYHttpBaseUrlBuilder getRequestUrl(
			LetvBaseParameter baseParameter) {

		// Only the relative path is given here; everything else comes from baseParameter.
		return new DynamicUrlBuilder("booking/addComment", baseParameter);
	}

	@Override
	protected YYBaseBean<MyCommentBean> parse(
			final String sourceData) throws Exception {

		Logger.i(TAG, "LoginRequest:" + sourceData);
		// The anonymous TypeReference keeps the generic argument at runtime, so fastjson builds a
		// nested MyCommentBean instead of a plain map. Malformed JSON throws out of parse.
		CommonResponse<MyCommentBean> response = JSON.parseObject(sourceData,
				new TypeReference<CommonResponse<MyCommentBean>>() {
		});
		
		return response;
	}

}
