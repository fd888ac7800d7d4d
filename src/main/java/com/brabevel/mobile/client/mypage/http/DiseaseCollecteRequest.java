/*
 * Requests the user's collected-disease list and turns the reply into a typed result. The
 * superclass runs the request; this subclass supplies only two things: the endpoint, from
 * getRequestUrl, and the decoding, from parse, which maps the raw text to a CommonResponse holding
 * a CollectionDiseaseBaseBean.
 */
package com.brabevel.mobile.client.mypage.http;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.brabevel.mobile.async.TaskCallBack;
import com.brabevel.mobile.client.http.YYKClientDynamicRequest;
import com.brabevel.mobile.client.mypage.bean.CollectionDiseaseBaseBean;
import com.brabevel.mobile.core.log.Logger;
import com.brabevel.mobile.http.bean.CommonResponse;
import com.brabevel.mobile.http.bean.YYBaseBean;
import com.brabevel.mobile.http.builder.DynamicUrlBuilder;
import com.brabevel.mobile.http.builder.YYHttpBaseUrlBuilder;
import com.brabevel.mobile.http.parameter.LetvBaseParameter;

public class DiseaseCollecteRequest extends YYKClientDynamicRequest<CollectionDiseaseBaseBean> {
    private final String TAG = "DoctorCollecteRequest";

    public DiseaseCollecteRequest(Context context, TaskCallBack callback) {
        super(context, callback);

    }

    @Override
    public YYHttpBaseUrlBuilder getRequestUrl(LetvBaseParameter params) {
        // The path is relative and combined with the caller's params; the doctor and rank list
        // requests use this same path.
        return new DynamicUrlBuilder("user/collectList", params);
    }

    @Override
    protected YYBaseBean<CollectionDiseaseBaseBean> parse(String sourceData) throws Exception {
        Logger.i(TAG, "DoctorCollecteRequest:" + sourceData);
        // The anonymous TypeReference keeps the nested generic type, so the payload decodes as
        // CollectionDiseaseBaseBean rather than an untyped JSON object; any parse exception leaves
        // through the throws clause.
        CommonResponse<CollectionDiseaseBaseBean> data = JSON.parseObject(sourceData,
                new TypeReference<CommonResponse<CollectionDiseaseBaseBean>>() {
                });
        return data;
    }

}
