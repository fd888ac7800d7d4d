/*
 * Sends the caller's parameter to the doctor-detail path and parses the reply into a
 * CommonResponse wrapping DoctorBean. It uses the CommonResponse wrapper, not the
 * CommonListResponse used by the comment and keyword requests. The Context and callback go
 * straight to BaseHttpCallback.
 */
package com.brabevel.mobile.client.finddoctor.http;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.brabevel.mobile.callback.ResultCallback;
import com.brabevel.mobile.client.finddoctor.bean.DoctorBean;
import com.brabevel.mobile.client.http.BaseHttpCallback;
import com.brabevel.mobile.client.http.GlobalHttpPathConfig;
import com.brabevel.mobile.core.log.Logger;
import com.brabevel.mobile.http.bean.YYBaseBean;
import com.brabevel.mobile.http.parameter.YYBaseParameter;
import com.brabevel.mobile.http.request.BaseRequest;
import com.brabevel.mobile.http.request.DefaultRequest;

public class DoctorListRequest extends BaseHttpCallback<DoctorBean>{
	private String requestName="GetDoctorListRequest";
	public DoctorListRequest(Context context, ResultCallback callback){
		super(context,callback);
	}
	@Override
	public BaseRequest buildRequest(YYBaseParameter parameter) {
		BaseRequest bbsRequest=new DefaultRequest(GlobalHttpPathConfig.PATH_GET_DOCTOR_DETAIL, parameter);
		return bbsRequest;
	}
	@Override
	protected YYBaseBean<DoctorBean> parseResponse(String responseData) {
		// The raw body is logged before parsing, which lets a malformed reply be inspected.
		Logger.debug(requestName, "GetDoctorListRequest:"+responseData);
		// DoctorListTypeReference fixes the target as CommonResponse<DoctorBean>, since the
		// generic type would otherwise be erased.
		return JSON.parseObject(responseData,
				new DoctorListTypeReference());
	}
}
