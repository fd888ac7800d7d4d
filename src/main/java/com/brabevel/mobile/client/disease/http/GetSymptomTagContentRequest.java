/*
 * Requests "disease/getSymptomTagContent" and, unlike the list requests beside it, parses the
 * reply into a single-object CommonResponse holding one DiseaseDetailContentBean. The caller's
 * parameters go into the URL builder. The raw reply is logged and then converted by fastjson.
 */
package com.brabevel.mobile.client.disease.http;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.brabevel.mobile.async.TaskCallBack;
import com.brabevel.mobile.client.disease.beans.DiseaseDetailContentBean;
import com.brabevel.mobile.client.http.YYKClientDynamicRequest;
import com.brabevel.mobile.core.log.Logger;
import com.brabevel.mobile.http.bean.CommonResponse;
import com.brabevel.mobile.http.bean.YYBaseBean;
import com.brabevel.mobile.http.builder.DynamicUrlBuilder;
import com.brabevel.mobile.http.builder.YYHttpBaseUrlBuilder;
import com.brabevel.mobile.http.parameter.LetvBaseParameter;

/**
 * 根据部位和症状获取相关内容
 */
public class GetSymptomTagContentRequest extends YYKClientDynamicRequest<DiseaseDetailContentBean> {
    /**
     * Passes the context and callback to the base request unchanged.
     */
    public GetSymptomTagContentRequest(Context context, TaskCallBack ATaskCallBack) {
        super(context, ATaskCallBack);
    }

    private String TAG = "GetSymptomTagContentRequest";
    /**
     * Builds the URL from the fixed content path and the parameter object the caller provides.
     */
    @Override
    public YYHttpBaseUrlBuilder getRequestUrl(LetvBaseParameter letvBaseParameter) {
        return new DynamicUrlBuilder("disease/getSymptomTagContent", letvBaseParameter);
    }

    /**
     * CommonResponse is used here instead of CommonListResponse, so the reply is read as one
     * DiseaseDetailContentBean rather than a list. The TypeReference keeps that nested type for
     * fastjson, and parse errors propagate to the caller.
     */
    @Override
    protected YYBaseBean<DiseaseDetailContentBean> parse(String s) throws Exception {
        Logger.i(TAG, "GetSymptomTagContentRequest:" + s);
        CommonResponse<DiseaseDetailContentBean> commonResponse = JSON.parseObject(s,
                new TypeReference<CommonResponse<DiseaseDetailContentBean>>() {
                });
        return commonResponse;
    }
}
