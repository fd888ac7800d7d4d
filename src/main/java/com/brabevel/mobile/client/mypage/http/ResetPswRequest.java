/*
 * Submits a password-reset request and decodes the reply into a CommonResponse holding a
 * LoginBean. The inherited request flow takes its endpoint from getRequestUrl and hands the raw
 * reply text to parse. Only the reply's length is logged, never its content.
 */
package com.brabevel.mobile.client.mypage.http;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.brabevel.mobile.async.TaskCallBack;
import com.brabevel.mobile.client.http.YYKClientDynamicRequest;
import com.brabevel.mobile.client.mypage.login.bean.LoginBean;
import com.brabevel.mobile.core.log.Logger;
import com.brabevel.mobile.http.bean.CommonResponse;
import com.brabevel.mobile.http.bean.YYBaseBean;
import com.brabevel.mobile.http.builder.DynamicUrlBuilder;
import com.brabevel.mobile.http.builder.YYHttpBaseUrlBuilder;
import com.brabevel.mobile.http.parameter.LetvBaseParameter;

public class ResetPswRequest extends YYKClientDynamicRequest<LoginBean>{
    private final String TAG = "ResetPswRequest";

    public ResetPswRequest(Context context, TaskCallBack callback) {
        super(context, callback);

    }

    @Override
    public YYHttpBaseUrlBuilder getRequestUrl(LetvBaseParameter params) {
        // Relative path for the reset call, sent together with the caller's params.
        return new DynamicUrlBuilder("user/FindPassword", params);
    }

    @Override
    protected YYBaseBean<LoginBean> parse(String sourceData) throws Exception {
        // The null check keeps the log line from throwing: a null reply logs 0, and a
        // 120-character reply logs 120.
        Logger.i(TAG, "ResetPswRequest: reply length " + (sourceData == null ? 0 : sourceData.length()));
        // Typed decode via TypeReference; malformed text raises an exception out of parse.
        CommonResponse<LoginBean> data = JSON.parseObject(sourceData,
                new TypeReference<CommonResponse<LoginBean>>() {
                });
        return data;
    }

}
