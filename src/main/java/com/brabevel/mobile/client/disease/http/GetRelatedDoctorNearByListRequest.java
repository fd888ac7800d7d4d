/*
 * Builds the request for the "disease/getRelatedDoctorNearBy" endpoint and parses its reply into a
 * list response of DoctorBean items, the same result type as the plain related-doctor request. The
 * URL comes from a fixed path plus the caller's parameter object. parse logs the raw text before
 * converting it.
 */
package com.brabevel.mobile.client.disease.http;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.brabevel.mobile.async.TaskCallBack;
import com.brabevel.mobile.client.finddoctor.bean.DoctorBean;
import com.brabevel.mobile.client.http.YYKClientDynamicRequest;
import com.brabevel.mobile.core.log.Logger;
import com.brabevel.mobile.http.bean.CommonListResponse;
import com.brabevel.mobile.http.bean.YYBaseBean;
import com.brabevel.mobile.http.builder.DynamicUrlBuilder;
import com.brabevel.mobile.http.builder.YYHttpBaseUrlBuilder;
import com.brabevel.mobile.http.parameter.LetvBaseParameter;

public class GetRelatedDoctorNearByListRequest extends YYKClientDynamicRequest<DoctorBean> {

    /**
     * Only forwards the context and callback to the base request.
     */
    public GetRelatedDoctorNearByListRequest(Context context, TaskCallBack ATaskCallBack) {
        super(context, ATaskCallBack);
    }

    private final String TAG = "GetRelatedDoctorNearByListRequest";
    /**
     * The path is constant, so nearby results can differ from the plain related-doctor call only
     * through the endpoint or through values in the parameter object.
     */
    @Override
    public YYHttpBaseUrlBuilder getRequestUrl(LetvBaseParameter letvBaseParameter) {
        return new DynamicUrlBuilder("disease/getRelatedDoctorNearBy", letvBaseParameter);
    }

    /**
     * Declaring CommonListResponse<DoctorBean> through a TypeReference makes fastjson build typed
     * DoctorBean elements. Errors from parseObject propagate unchanged because the method declares
     * throws Exception.
     */
    @Override
    protected YYBaseBean<DoctorBean> parse(String s) throws Exception {
        Logger.i(TAG, "GetRelatedDoctorNearByListRequest:" + s);
        CommonListResponse<DoctorBean> commonResponse = JSON.parseObject(s,
                new TypeReference<CommonListResponse<DoctorBean>>() {
                });
        return commonResponse;
    }
}
