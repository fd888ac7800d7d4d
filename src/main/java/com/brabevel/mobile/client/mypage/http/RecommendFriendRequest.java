/*
 * Asks the PATH_RECOMMEND_FRIEND endpoint for recommended friends and parses the reply as a
 * CommonListResponse of RecommendFriendBean. This is a list wrapper, unlike the single-object
 * CommonResponse the other requests here use. The base class receives the context and callback.
 * buildRequest attaches the caller's parameters to the path, and parseResponse2 logs the full
 * reply before deserializing it via RecommendFriendResponseType.
 */
package com.brabevel.mobile.client.mypage.http;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.brabevel.mobile.callback.ResultCallback;
import com.brabevel.mobile.client.http.BaseHttpCallback;
import com.brabevel.mobile.client.http.GlobalHttpPathConfig;
import com.brabevel.mobile.client.mypage.bean.RecommendFriendBean;
import com.brabevel.mobile.core.log.Logger;
import com.brabevel.mobile.http.bean.CommonListResponse;
import com.brabevel.mobile.http.bean.YYBaseBean;
import com.brabevel.mobile.http.parameter.YYBaseParameter;
import com.brabevel.mobile.http.request.BaseRequest;
import com.brabevel.mobile.http.request.DefaultRequest;

/**
 * 好友推荐
 */
public class RecommendFriendRequest extends BaseHttpCallback<RecommendFriendBean>{
    public RecommendFriendRequest(Context context, ResultCallback callback) {
        super(context, callback);
    }

    private final String requestTag = "RecommendFriendRequest";
    @Override
    public BaseRequest buildRequest(YYBaseParameter param) {
        return new DefaultRequest(GlobalHttpPathConfig.PATH_RECOMMEND_FRIEND, param);
    }

    @Override
    protected YYBaseBean<RecommendFriendBean> parseResponse2(String response) {
        Logger.log(requestTag, "VerifyCodeRequest:"+response);
        // The list type declared here must match RecommendFriendResponseType's type argument,
        // because parseObject returns exactly that type.
        CommonListResponse<RecommendFriendBean> bean = JSON.parseObject(response, new RecommendFriendResponseType(this));
        return bean;
    }
}
