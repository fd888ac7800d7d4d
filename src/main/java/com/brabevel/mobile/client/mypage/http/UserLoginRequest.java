/*
 * Logs a user in through GlobalHttpPathConfig.PATH_LOGIN and parses the reply into a
 * CommonResponse holding a LoginBean. LoginModel.autoLogin builds this request with a
 * LoginParameter holding the stored phone and password, plus an AutoLoginCallback. buildRequest
 * pairs that parameter with the path, and parseResponse2 logs only that a reply arrived before
 * deserializing it through LoginResponseType.
 */
package com.brabevel.mobile.client.mypage.http;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.brabevel.mobile.callback.ResultCallback;
import com.brabevel.mobile.client.http.BaseHttpCallback;
import com.brabevel.mobile.client.http.GlobalHttpPathConfig;
import com.brabevel.mobile.client.mypage.login.bean.LoginBean;
import com.brabevel.mobile.core.log.Logger;
import com.brabevel.mobile.http.bean.CommonResponse;
import com.brabevel.mobile.http.bean.YYBaseBean;
import com.brabevel.mobile.http.parameter.YYBaseParameter;
import com.brabevel.mobile.http.request.BaseRequest;
import com.brabevel.mobile.http.request.DefaultRequest;

/**
 * 登录
 */
public class UserLoginRequest extends BaseHttpCallback<LoginBean>{
    public UserLoginRequest(Context context, ResultCallback callback) {
        super(context, callback);
    }

    private String requestTag = "LoginRequest";
    @Override
    public BaseRequest buildRequest(YYBaseParameter param) {
        return new DefaultRequest(GlobalHttpPathConfig.PATH_LOGIN, param);
    }

    @Override
    protected YYBaseBean<LoginBean> parseResponse2(String response) {
        // 响应中包含用户token，不输出原文
        Logger.log(requestTag, "LoginRequest: response received");
        CommonResponse<LoginBean> bean = JSON.parseObject(response, new LoginResponseType(this));
        return bean;
    }
}
