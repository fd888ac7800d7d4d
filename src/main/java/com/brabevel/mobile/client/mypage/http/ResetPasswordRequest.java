/*
 * Resets a password through GlobalHttpPathConfig.PATH_RESET_PSW and parses the reply into a
 * CommonResponse holding a LoginBean. The context and callback are passed to the base class.
 * buildRequest attaches the caller's parameters to the path, and parseResponse2 logs that a reply
 * arrived, without its content, then deserializes it.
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
 * 重置密码
 */
public class ResetPasswordRequest extends BaseHttpCallback<LoginBean>{
    public ResetPasswordRequest(Context context, ResultCallback callback) {
        super(context, callback);
    }

    private final String requestTag = "ResetPswRequest";
    @Override
    public BaseRequest buildRequest(YYBaseParameter param) {
        return new DefaultRequest(GlobalHttpPathConfig.PATH_RESET_PSW, param);
    }

    @Override
    protected YYBaseBean<LoginBean> parseResponse2(String response) {
        // 响应中包含用户token，不输出原文
        Logger.log(requestTag, requestTag +": response received");
        // Unlike the sibling requests, this type reference is built without an owner argument; it
        // must still describe CommonResponse<LoginBean> to match the declared result.
        CommonResponse<LoginBean> bean = JSON.parseObject(response, new LoginBeanTypeReference());
        return bean;
    }
}
