/*
 * Requests the user's collected-doctor list. getRequestUrl names the endpoint that the inherited
 * request logic calls, and parse decodes the reply into a CommonResponse holding a
 * CollectionDoctorBaseBean. Apart from the constant TAG, the class keeps no state, so each
 * instance carries only what the superclass stores from its constructor.
 */
package com.brabevel.mobile.client.mypage.http;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.brabevel.mobile.async.TaskCallBack;
import com.brabevel.mobile.client.http.YYKClientDynamicRequest;
import com.brabevel.mobile.client.mypage.bean.CollectionDoctorBaseBean;
import com.brabevel.mobile.core.log.Logger;
import com.brabevel.mobile.http.bean.CommonResponse;
import com.brabevel.mobile.http.bean.YYBaseBean;
import com.brabevel.mobile.http.builder.DynamicUrlBuilder;
import com.brabevel.mobile.http.builder.YYHttpBaseUrlBuilder;
import com.brabevel.mobile.http.parameter.LetvBaseParameter;

public class DoctorCollecteRequest extends YYKClientDynamicRequest<CollectionDoctorBaseBean> {
    private final String TAG = "DoctorCollecteRequest";

    public DoctorCollecteRequest(Context context, TaskCallBack callback) {
        super(context, callback);
    }

    @Override
    public YYHttpBaseUrlBuilder getRequestUrl(LetvBaseParameter params) {
        // Same relative path as the disease and rank list requests; only the params passed in and
        // the bean type in parse differ here.
        return new DynamicUrlBuilder("user/collectList", params);
    }

    @Override
    protected YYBaseBean<CollectionDoctorBaseBean> parse(String sourceData) throws Exception {
        Logger.i(TAG, "DoctorCollecteRequest:" + sourceData);
        // Decoding goes through a TypeReference so the generic payload is typed as
        // CollectionDoctorBaseBean; a malformed reply throws out of parse.
        CommonResponse<CollectionDoctorBaseBean> data = JSON.parseObject(sourceData,
                new TypeReference<CommonResponse<CollectionDoctorBaseBean>>() {
                });
        return data;
    }
}
