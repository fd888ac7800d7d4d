/*
 * Requests "disease/getOperationTags" and parses the reply into a list response of DiseaseTagBean
 * entries. Its parsing matches the other tag requests, so only the endpoint path changes what it
 * returns. The caller's parameters go into the URL builder, and the raw reply is logged before
 * fastjson converts it.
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
 * 获取手术tag
 */
public class GetTagOfOperateRequest extends YYKClientDynamicRequest<DiseaseTagBean> {
    /**
     * Forwards the context and callback to the base request.
     */
    public GetTagOfOperateRequest(Context context, TaskCallBack ATaskCallBack) {
        super(context, ATaskCallBack);
    }

    private String TAG = "GetTagOfCheckRequest";
    /**
     * Combines the fixed operation-tags path with the parameter object passed in by the caller.
     */
    @Override
    public YYHttpBaseUrlBuilder getRequestUrl(LetvBaseParameter letvBaseParameter) {
        return new DynamicUrlBuilder("disease/getOperationTags", letvBaseParameter);
    }

    /**
     * fastjson reads the body as CommonListResponse<DiseaseTagBean>; the TypeReference subclass
     * preserves the generic element type, so each entry becomes a DiseaseTagBean. Parse errors are
     * thrown to the caller.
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
