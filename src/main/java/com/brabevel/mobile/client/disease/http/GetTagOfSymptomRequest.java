/*
 * Requests "disease/getSymptomTags" and parses the reply into a list response of DiseaseTagBean
 * entries. Only the path sets it apart from the other tag requests. The caller supplies the
 * parameters for the URL, and parse logs the raw reply before converting it with fastjson.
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
 * 获取症状tag
 */
public class GetTagOfSymptomRequest extends YYKClientDynamicRequest<DiseaseTagBean> {
    /**
     * Hands the context and callback to the base request; no other fields are set here.
     */
    public GetTagOfSymptomRequest(Context context, TaskCallBack ATaskCallBack) {
        super(context, ATaskCallBack);
    }

    private String TAG = "GetTagOfSymptomRequest";
    /**
     * Builds the URL from the fixed symptom-tags path and the caller's parameter object.
     */
    @Override
    public YYHttpBaseUrlBuilder getRequestUrl(LetvBaseParameter letvBaseParameter) {
        return new DynamicUrlBuilder("disease/getSymptomTags", letvBaseParameter);
    }

    /**
     * Logs the full body, then parses it into CommonListResponse<DiseaseTagBean>. The
     * TypeReference keeps the nested type so the entries are typed beans, and any parsing
     * exception reaches the caller.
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
