/*
 * Sends the caller's parameter to the registration doctor-list path and parses the reply into a
 * CommonResponse of DoctorAllBean through RegistDoctorListTypeReference. Apart from its path and
 * type reference it matches the other doctor-list requests: BaseHttpCallback receives the Context
 * and callback and uses these two overrides.
 */
package com.brabevel.mobile.client.finddoctor.http;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.brabevel.mobile.callback.ResultCallback;
import com.brabevel.mobile.client.finddoctor.bean.DoctorAllBean;
import com.brabevel.mobile.client.http.BaseHttpCallback;
import com.brabevel.mobile.client.http.GlobalHttpPathConfig;
import com.brabevel.mobile.core.log.Logger;
import com.brabevel.mobile.http.bean.YYBaseBean;
import com.brabevel.mobile.http.parameter.YYBaseParameter;
import com.brabevel.mobile.http.request.BaseRequest;
import com.brabevel.mobile.http.request.DefaultRequest;

public class GetRegistDoctorListRequest extends BaseHttpCallback<DoctorAllBean>{
	private final String requestName="GetRegistDoctorListRequest";
	public GetRegistDoctorListRequest(Context context, ResultCallback callback){
		super(context,callback);
	}
	@Override
	public BaseRequest buildRequest(YYBaseParameter parameter) {
		BaseRequest bbsRequest=new DefaultRequest(GlobalHttpPathConfig.PATH_GET_REGIST_DOCTOR_LIST, parameter);
		return bbsRequest;
	}
	@Override
	protected YYBaseBean<DoctorAllBean> parseResponse(String responseData) {
		// requestName is the log tag, and the message text carries its own prefix.
		Logger.debug(requestName, "GetDoctorFindListRequest:"+responseData);
		// The type reference keeps DoctorAllBean after erasure so the fields are typed.
		return JSON.parseObject(responseData,
				new RegistDoctorListTypeReference());
	}
}
