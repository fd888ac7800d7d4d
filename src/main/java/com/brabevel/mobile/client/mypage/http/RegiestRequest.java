/*
 * Sends a registration request and decodes the reply as a CommonResponse holding a LoginBean, the
 * same bean type the password-reset and avatar-upload requests return. getRequestUrl supplies the
 * endpoint to the inherited request logic, and parse converts the raw reply text into the typed
 * wrapper.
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

/**
 * @description 注册
 */
public class RegiestRequest extends YYKClientDynamicRequest<LoginBean> {
    private String TAG = "RegiestRequest";

    public RegiestRequest(Context context, TaskCallBack callback) {
        super(context, callback);

    }

    @Override
    public YYHttpBaseUrlBuilder getRequestUrl(LetvBaseParameter params) {
        // Relative path for registration; the form values are expected in params.
        return new DynamicUrlBuilder("user/register", params);
    }

    @Override
    protected YYBaseBean<LoginBean> parse(String sourceData) throws Exception {
        // Only a fixed message is logged here, never the reply text itself.
        Logger.i(TAG, "RegiestRequest: response received");
        // The TypeReference captures CommonResponse<LoginBean> so the nested bean is typed; a
        // parse failure propagates to the caller.
        CommonResponse<LoginBean> data = JSON.parseObject(sourceData,
                new TypeReference<CommonResponse<LoginBean>>() {
                });
        return data;
    }

}
