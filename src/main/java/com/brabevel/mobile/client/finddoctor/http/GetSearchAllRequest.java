/*
 * Sends the search parameter to the booking search path and parses the reply into a
 * CommonListResponse of SearchAllBean. That is the exact type SearchCallback checks for and casts
 * when request id 0 returns. The Context and callback go straight to BaseHttpCallback.
 */
package com.brabevel.mobile.client.finddoctor.http;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.brabevel.mobile.callback.ResultCallback;
import com.brabevel.mobile.client.finddoctor.bean.SearchAllBean;
import com.brabevel.mobile.client.http.BaseHttpCallback;
import com.brabevel.mobile.client.http.GlobalHttpPathConfig;
import com.brabevel.mobile.core.log.Logger;
import com.brabevel.mobile.http.bean.YYBaseBean;
import com.brabevel.mobile.http.parameter.YYBaseParameter;
import com.brabevel.mobile.http.request.BaseRequest;
import com.brabevel.mobile.http.request.DefaultRequest;

public class GetSearchAllRequest extends BaseHttpCallback<SearchAllBean>{
	private String requestName="GetSearchListRequest";
	public GetSearchAllRequest(Context context, ResultCallback callback){
		super(context,callback);
	}
	@Override
	public BaseRequest buildRequest(YYBaseParameter parameter) {
		BaseRequest bbsRequest=new DefaultRequest(GlobalHttpPathConfig.PATH_BOOKING_GETSEARCH, parameter);
		return bbsRequest;
	}
	@Override
	protected YYBaseBean<SearchAllBean> parseResponse(String responseData) {
		// The raw body is logged before parsing, so an empty search can be told apart from a bad
		// reply.
		Logger.debug(requestName, "GetSearchListRequest:"+responseData);
		// SearchAllTypeReference supplies the generic list type so the items parse as
		// SearchAllBean.
		return JSON.parseObject(responseData,
				new SearchAllTypeReference());
	}
}
