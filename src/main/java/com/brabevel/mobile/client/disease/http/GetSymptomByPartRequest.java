/*
 * Requests "disease/getSymptomByPart" and parses the reply into a list response of
 * SubBoayPartsBean entries. Like the other disease requests, it provides only the endpoint path
 * and a typed parser. The caller's parameter object supplies the request values, and the reply is
 * logged before fastjson converts it.
 */
package com.brabevel.mobile.client.disease.http;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.brabevel.mobile.async.TaskCallBack;
import com.brabevel.mobile.client.disease.beans.SubBoayPartsBean;
import com.brabevel.mobile.client.http.YYKClientDynamicRequest;
import com.brabevel.mobile.core.log.Logger;
import com.brabevel.mobile.http.bean.CommonListResponse;
import com.brabevel.mobile.http.bean.YYBaseBean;
import com.brabevel.mobile.http.builder.DynamicUrlBuilder;
import com.brabevel.mobile.http.builder.YYHttpBaseUrlBuilder;
import com.brabevel.mobile.http.parameter.LetvBaseParameter;

/**
 * 根据身体大部位获取子部位列表
 */
public class GetSymptomByPartRequest extends YYKClientDynamicRequest<SubBoayPartsBean> {
    /**
     * Forwards the context and callback to the base request; no other setup is done here.
     */
    public GetSymptomByPartRequest(Context context, TaskCallBack ATaskCallBack) {
        super(context, ATaskCallBack);
    }

    private String TAG = "GetSymptomByPartRequest";
    /**
     * Only the relative path is fixed here; the values that select the results travel in the
     * parameter object.
     */
    @Override
    public YYHttpBaseUrlBuilder getRequestUrl(LetvBaseParameter letvBaseParameter) {
        return new DynamicUrlBuilder("disease/getSymptomByPart", letvBaseParameter);
    }

    /**
     * Parses into CommonListResponse<SubBoayPartsBean> through an anonymous TypeReference, so the
     * generic element type survives erasure and each entry is built as SubBoayPartsBean. Any
     * failure while parsing is thrown to the caller.
     */
    @Override
    protected YYBaseBean<SubBoayPartsBean> parse(String s) throws Exception {
        Logger.i(TAG, "GetSymptomByPartRequest:" + s);
        CommonListResponse<SubBoayPartsBean> commonResponse = JSON.parseObject(s,
                new TypeReference<CommonListResponse<SubBoayPartsBean>>() {
                });
        return commonResponse;
    }
}
