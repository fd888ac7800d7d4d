/*
 * Requests the nearby-doctor list from the "hospital_addr/getDoctorNearby" path and decodes the
 * reply into a CommonResponse holding a DoctorAllBean. Whatever the search needs travels in the
 * LetvBaseParameter passed to getRequestUrl, which this class forwards without change.
 */
package com.brabevel.mobile.client.finddoctor.http;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.brabevel.mobile.async.TaskCallBack;
import com.brabevel.mobile.client.finddoctor.bean.DoctorAllBean;
import com.brabevel.mobile.client.http.YYKClientDynamicRequest;
import com.brabevel.mobile.core.log.Logger;
import com.brabevel.mobile.http.bean.CommonResponse;
import com.brabevel.mobile.http.bean.YYBaseBean;
import com.brabevel.mobile.http.builder.DynamicUrlBuilder;
import com.brabevel.mobile.http.builder.YYHttpBaseUrlBuilder;
import com.brabevel.mobile.http.parameter.LetvBaseParameter;

/**
 * 附近医生列表接口
 * 
 */
public class GetNearbyDoctorListRequest extends YYKClientDynamicRequest<DoctorAllBean> {

    private final String TAG = "GetNearbyDoctorListRequest";

    public GetNearbyDoctorListRequest(Context context, TaskCallBack mTaskCallBack) {
        super(context, mTaskCallBack);
    }

    @Override
    public YYHttpBaseUrlBuilder getRequestUrl(LetvBaseParameter parameter) {
        return new DynamicUrlBuilder("hospital_addr/getDoctorNearby", parameter);
    }

    @Override
    protected YYBaseBean<DoctorAllBean> parse(String sourceData) throws Exception {
        // Logging before parsing means the raw reply is recorded even when fastjson rejects it.
        Logger.i(TAG, "GetNearbyDoctorListRequest:" + sourceData);
        // The TypeReference keeps DoctorAllBean as the payload type at runtime. Any parse failure
        // propagates as an exception from parse.
        CommonResponse<DoctorAllBean> bean = JSON.parseObject(sourceData,
                new TypeReference<CommonResponse<DoctorAllBean>>() {
                });
        return bean;
    }
}
