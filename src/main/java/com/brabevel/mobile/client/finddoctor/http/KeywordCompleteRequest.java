/*
 * Sends the keyword parameter to the keyword-completion path and parses the reply into a
 * CommonListResponse of KeywordCompleteBean. This is the request paired with
 * GetKeywordCompleteListParameter's keyword key. BaseHttpCallback receives the Context and
 * ResultCallback and uses the two overrides below.
 */
package com.brabevel.mobile.client.finddoctor.http;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.brabevel.mobile.callback.ResultCallback;
import com.brabevel.mobile.client.finddoctor.bean.KeywordCompleteBean;
import com.brabevel.mobile.client.http.BaseHttpCallback;
import com.brabevel.mobile.client.http.GlobalHttpPathConfig;
import com.brabevel.mobile.core.log.Logger;
import com.brabevel.mobile.http.bean.YYBaseBean;
import com.brabevel.mobile.http.parameter.YYBaseParameter;
import com.brabevel.mobile.http.request.BaseRequest;
import com.brabevel.mobile.http.request.DefaultRequest;

public class KeywordCompleteRequest extends BaseHttpCallback<KeywordCompleteBean>{
	private String requestName="GetKeywordCompleteListRequest";
	public KeywordCompleteRequest(Context context, ResultCallback callback){
		super(context,callback);
	}
	@Override
	public BaseRequest buildRequest(YYBaseParameter parameter) {
		BaseRequest bbsRequest=new DefaultRequest(GlobalHttpPathConfig.PATH_GET_KEYWORD_COMPLETE_LIET, parameter);
		return bbsRequest;
	}
	@Override
	protected YYBaseBean<KeywordCompleteBean> parseResponse(String responseData) {
		// The raw reply is logged under requestName before parsing, including replies that cannot
		// be parsed.
		Logger.debug(requestName, "GetNearbyDoctorListRequest:"+responseData);
		// KeywordCompleteTypeReference keeps the element type, so each suggestion parses as
		// KeywordCompleteBean.
		return JSON.parseObject(responseData,
				new KeywordCompleteTypeReference());
	}
}
