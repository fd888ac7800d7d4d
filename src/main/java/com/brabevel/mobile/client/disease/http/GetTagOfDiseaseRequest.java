/*
 * Requests "disease/getTags" and parses the reply into a list response of DiseaseTagBean entries.
 * The URL is built from a fixed path and the caller's parameter object. The reply is logged in
 * full and then converted by fastjson into the typed list, which has the same shape as the other
 * tag requests' results.
 */
package com.brabevel.mobile.client.disease.http;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.brabevel.mobile.async.TaskCallBack;
import com.brabevel.mobile.client.disease.beans.DiseaseTagBean;
import com.brabevel.mobile.client.http.YYKClientDynamicRequest;
import com.brabevel.mobile.core.log.Logger;
import com.brabevel.mobile.http.bean.CommonListResponse;
import com.brabevel.mobile.http.bean.YYBaseBean;
import com.brabevel.mobile.http.builder.DynamicUrlBuilder;
import com.brabevel.mobile.http.builder.YYHttpBaseUrlBuilder;
import com.brabevel.mobile.http.parameter.LetvBaseParameter;

/**
 * 获取疾病tag
 */
public class GetTagOfDiseaseRequest extends YYKClientDynamicRequest<DiseaseTagBean> {
    /**
     * Passes the context and callback to the base request without change.
     */
    public GetTagOfDiseaseRequest(Context context, TaskCallBack ATaskCallBack) {
        super(context, ATaskCallBack);
    }

    private String TAG = "GetTagOfDiseaseRequest";
    /**
     * Pairs the fixed "disease/getTags" path with the caller's parameter object; this class adds
     * no values of its own.
     */
    @Override
    public YYHttpBaseUrlBuilder getRequestUrl(LetvBaseParameter letvBaseParameter) {
        return new DynamicUrlBuilder("disease/getTags", letvBaseParameter);
    }

    /**
     * The anonymous TypeReference keeps CommonListResponse<DiseaseTagBean> intact at run time, so
     * the list entries are typed beans. A malformed body makes parseObject throw, and that
     * exception propagates.
     */
    @Override
    protected YYBaseBean<DiseaseTagBean> parse(String s) throws Exception {
        Logger.i(TAG, "GetTagOfDiseaseRequest:" + s);
        CommonListResponse<DiseaseTagBean> commonResponse = JSON.parseObject(s,
                new TypeReference<CommonListResponse<DiseaseTagBean>>() {
                });
        return commonResponse;
    }
}
