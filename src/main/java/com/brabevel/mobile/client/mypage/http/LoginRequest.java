/*
 * Sends the request built from the caller's parameter and parses the JSON reply into a
 * CommonResponse holding a LoginBean. buildRequest returns the DefaultRequest, and parseResponse2
 * parses the text through LoginRequestTypeReference.
 */
package com.brabevel.mobile.client.mypage.http;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.brabevel.mobile.callback.ResultCallback;
import com.brabevel.mobile.client.http.BaseHttpCallback;
import com.brabevel.mobile.client.http.GlobalHttpPathConfig;
import com.brabevel.mobile.client.mypage.login.bean.LoginBean;
import com.brabevel.mobile.core.log.Logger;
import com.brabevel.mobile.http.bean.YYBaseBean;
import com.brabevel.mobile.http.parameter.YYBaseParameter;
import com.brabevel.mobile.http.request.BaseRequest;
import com.brabevel.mobile.http.request.DefaultRequest;

public class LoginRequest extends BaseHttpCallback<LoginBean> {
    private final String logTag = "LoginRequest";

    public LoginRequest(Context context, ResultCallback callback) {
        super(context, callback);
    }

    @Override
    public BaseRequest buildRequest(YYBaseParameter parameter) {
        return new DefaultRequest(GlobalHttpPathConfig.PATH_UPLOAD_AVATAR, parameter);
    }

    @Override
    protected YYBaseBean<LoginBean> parseResponse2(String s) {
        // Unlike the other requests in this package, only a fixed message is logged here, so the
        // reply body is never written to the log.
        Logger.log(logTag, "LoginRequest: response received");
        // Parse errors from fastjson are not caught and propagate to whoever calls parseResponse2.
        return JSON.parseObject(s, new LoginRequestTypeReference());
    }
}
