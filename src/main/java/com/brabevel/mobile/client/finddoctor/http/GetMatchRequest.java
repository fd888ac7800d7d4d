/*
 * Sends the pairing request to the "doctor/match" path and decodes the reply into a CommonResponse
 * holding a MatchBean. The constructor only forwards the context and callback to the base class,
 * while getRequestUrl and parse supply the endpoint and the decoding.
 */
package com.brabevel.mobile.client.finddoctor.http;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.brabevel.mobile.async.TaskCallBack;
import com.brabevel.mobile.client.finddoctor.bean.MatchBean;
import com.brabevel.mobile.client.http.YYKClientDynamicRequest;
import com.brabevel.mobile.core.log.Logger;
import com.brabevel.mobile.http.bean.CommonResponse;
import com.brabevel.mobile.http.bean.YYBaseBean;
import com.brabevel.mobile.http.builder.DynamicUrlBuilder;
import com.brabevel.mobile.http.builder.YYHttpBaseUrlBuilder;
import com.brabevel.mobile.http.parameter.LetvBaseParameter;

/**
 * 配对接口
 * 
 */
public class GetMatchRequest extends YYKClientDynamicRequest<MatchBean> {

    private String TAG = "GetMatchRequest";

    public GetMatchRequest(Context context, TaskCallBack mTaskCallBack) {
        super(context, mTaskCallBack);
    }

    @Override
    public YYHttpBaseUrlBuilder getRequestUrl(LetvBaseParameter parameter) {
        return new DynamicUrlBuilder("doctor/match", parameter);
    }

    @Override
    protected YYBaseBean<MatchBean> parse(String sourceData) throws Exception {
        Logger.i(TAG, "GetMatchRequest:" + sourceData);
        // The parsed CommonResponse is returned directly as the YYBaseBean the signature declares,
        // and no field of the result is checked or altered here.
        CommonResponse<MatchBean> bean = JSON.parseObject(sourceData,
                new TypeReference<CommonResponse<MatchBean>>() {
                });
        return bean;
    }
}
