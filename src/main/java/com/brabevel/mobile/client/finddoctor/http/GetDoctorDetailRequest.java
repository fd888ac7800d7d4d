/*
 * Builds the doctor-detail request against the "doctor/detail" path and decodes the reply into a
 * single-item CommonResponse holding a DoctorBean. getRequestUrl provides the path with the
 * caller's parameters, and parse provides the decoded bean.
 */
package com.brabevel.mobile.client.finddoctor.http;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.brabevel.mobile.async.TaskCallBack;
import com.brabevel.mobile.client.finddoctor.bean.DoctorBean;
import com.brabevel.mobile.client.http.YYKClientDynamicRequest;
import com.brabevel.mobile.core.log.Logger;
import com.brabevel.mobile.http.bean.CommonResponse;
import com.brabevel.mobile.http.bean.YYBaseBean;
import com.brabevel.mobile.http.builder.DynamicUrlBuilder;
import com.brabevel.mobile.http.builder.YYHttpBaseUrlBuilder;
import com.brabevel.mobile.http.parameter.LetvBaseParameter;

/**
 * 医生详情接口
 * 
 */
public class GetDoctorDetailRequest extends YYKClientDynamicRequest<DoctorBean> {

    private String TAG = "GetDoctorListRequest";

    public GetDoctorDetailRequest(Context context, TaskCallBack mTaskCallBack) {
        super(context, mTaskCallBack);
    }

    @Override
    public YYHttpBaseUrlBuilder getRequestUrl(LetvBaseParameter parameter) {
        return new DynamicUrlBuilder("doctor/detail", parameter);
    }

    @Override
    protected YYBaseBean<DoctorBean> parse(String sourceData) throws Exception {
        // The raw reply is logged before parsing, so text that fails to parse still shows up in
        // the log.
        Logger.i(TAG, "GetDoctorListRequest:" + sourceData);
        // TypeReference carries the full generic type, which lets fastjson map the payload to
        // DoctorBean.
        CommonResponse<DoctorBean> bean = JSON.parseObject(sourceData,
                new TypeReference<CommonResponse<DoctorBean>>() {
                });
        return bean;
    }
}
