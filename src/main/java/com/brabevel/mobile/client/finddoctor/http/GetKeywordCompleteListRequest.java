/*
 * Builds the keyword-suggestion request for a repeated search, sent to the "doctor/reSearch" path,
 * and decodes the reply into a list response of KeywordCompleteBean items. The two overrides split
 * the work: getRequestUrl pairs that path with the caller's parameters, and parse turns the reply
 * text into the typed list.
 */
package com.brabevel.mobile.client.finddoctor.http;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.brabevel.mobile.async.TaskCallBack;
import com.brabevel.mobile.client.finddoctor.bean.KeywordCompleteBean;
import com.brabevel.mobile.client.http.YYKClientDynamicRequest;
import com.brabevel.mobile.core.log.Logger;
import com.brabevel.mobile.http.bean.CommonListResponse;
import com.brabevel.mobile.http.bean.YYBaseBean;
import com.brabevel.mobile.http.builder.DynamicUrlBuilder;
import com.brabevel.mobile.http.builder.YYHttpBaseUrlBuilder;
import com.brabevel.mobile.http.parameter.LetvBaseParameter;

/**
 * 重新搜索联想接口
 * 
 */
public class GetKeywordCompleteListRequest extends YYKClientDynamicRequest<KeywordCompleteBean> {

    private String TAG = "GetKeywordCompleteListRequest";

    public GetKeywordCompleteListRequest(Context context, TaskCallBack mTaskCallBack) {
        super(context, mTaskCallBack);
    }

    @Override
    public YYHttpBaseUrlBuilder getRequestUrl(LetvBaseParameter parameter) {
        // The same LetvBaseParameter object is handed to the builder as is, and this class adds no
        // parameters of its own.
        return new DynamicUrlBuilder("doctor/reSearch", parameter);
    }

    @Override
    protected YYBaseBean<KeywordCompleteBean> parse(String sourceData) throws Exception {
        Logger.i(TAG, "GetNearbyDoctorListRequest:" + sourceData);
        CommonListResponse<KeywordCompleteBean> bean = JSON.parseObject(sourceData,
                new TypeReference<CommonListResponse<KeywordCompleteBean>>() {
                });
        return bean;
    }
}
