/*
 * Fetches hospital information. buildRequest targets the hospital-info path with whatever
 * parameter it is given. parseResponse2 uses fastjson to turn the raw response text into a
 * CommonResponse of HospitalInformationBean, which callers receive through the ResultCallback
 * handling in BaseHttpCallback.
 */
package com.brabevel.mobile.client.hospital.http;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.brabevel.mobile.callback.ResultCallback;
import com.brabevel.mobile.client.hospital.bean.HospitalInformationBean;
import com.brabevel.mobile.client.http.BaseHttpCallback;
import com.brabevel.mobile.client.http.GlobalHttpPathConfig;
import com.brabevel.mobile.core.log.Logger;
import com.brabevel.mobile.http.bean.YYBaseBean;
import com.brabevel.mobile.http.parameter.YYBaseParameter;
import com.brabevel.mobile.http.request.BaseRequest;
import com.brabevel.mobile.http.request.DefaultRequest;

public class HospitalInfoRequest extends BaseHttpCallback<HospitalInformationBean> {

    private String tag = "GetHospitalRequest";

    public HospitalInfoRequest(Context context, final ResultCallback resultCallback) {
        super(context, resultCallback);
    }

    @Override
    public BaseRequest buildRequest(YYBaseParameter parameter) {
        String postUri = GlobalHttpPathConfig.PATH_GET_HOSPITAL;
        return new DefaultRequest(postUri, parameter);
    }

    @Override
    protected YYBaseBean<HospitalInformationBean> parseResponse2(String response) {
    	// The full response body is logged at debug level.
    	Logger.debug(tag,"GetHospitalRequest:"+response);
        // A TypeReference subclass is used because a plain Class object cannot carry the
        // CommonResponse<HospitalInformationBean> type argument that fastjson needs for the nested
        // bean.
        return JSON.parseObject(
                response, new HospitalInfoResponseType(
                this));
    }
}
