/*
 * Requests "disease/getCheckTags" and parses the reply into a list response of DiseaseTagBean
 * entries. It shares that result type with the other tag requests, which differ from it mainly by
 * endpoint path. The URL comes from the fixed path and the caller's parameters, and the reply text
 * is logged before parsing.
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
 * 获取检查tag
 */
public class GetTagOfCheckRequest extends YYKClientDynamicRequest<DiseaseTagBean> {
    /**
     * Only forwards the context and callback to the base request.
     */
    public GetTagOfCheckRequest(Context context, TaskCallBack ATaskCallBack) {
        super(context, ATaskCallBack);
    }

    private String TAG = "GetTagOfCheckRequest";
    /**
     * The endpoint path is the one detail that separates this request from the other
     * DiseaseTagBean requests.
     */
    @Override
    public YYHttpBaseUrlBuilder getRequestUrl(LetvBaseParameter letvBaseParameter) {
        return new DynamicUrlBuilder("disease/getCheckTags", letvBaseParameter);
    }

    /**
     * Logs the raw body, then has fastjson build CommonListResponse<DiseaseTagBean>; the
     * TypeReference keeps the element type so the entries are DiseaseTagBean objects. Exceptions
     * from parsing are thrown on to the caller.
     */
    @Override
    protected YYBaseBean<DiseaseTagBean> parse(String s) throws Exception {
        Logger.i(TAG, "GetTagOfSymptomRequest:" + s);
        CommonListResponse<DiseaseTagBean> commonResponse = JSON.parseObject(s,
                new TypeReference<CommonListResponse<DiseaseTagBean>>() {
                });
        return commonResponse;
    }
}
