/*
 * Requests the collection ranking from the GlobalHttpPathConfig.PATH_COLLECTE_DOCTOR endpoint and
 * turns the JSON reply into a CommonResponse holding a CollectionRankBaseBean. The context and
 * result callback go straight to the base class. buildRequest wraps the caller's parameters with
 * the path, and parseResponse2 logs the raw reply under requestTag before deserializing it through
 * CollectionRankResponseType.
 */
package com.brabevel.mobile.client.mypage.http;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.brabevel.mobile.callback.ResultCallback;
import com.brabevel.mobile.client.http.BaseHttpCallback;
import com.brabevel.mobile.client.http.GlobalHttpPathConfig;
import com.brabevel.mobile.client.mypage.bean.CollectionRankBaseBean;
import com.brabevel.mobile.core.log.Logger;
import com.brabevel.mobile.http.bean.CommonResponse;
import com.brabevel.mobile.http.bean.YYBaseBean;
import com.brabevel.mobile.http.parameter.YYBaseParameter;
import com.brabevel.mobile.http.request.BaseRequest;
import com.brabevel.mobile.http.request.DefaultRequest;

/**
 * 收藏排行榜请求
 */
public class CollectionRankRequest extends BaseHttpCallback<CollectionRankBaseBean> {
    public CollectionRankRequest(Context context, ResultCallback callback) {
        super(context, callback);
    }
    
    /**
     * Serves as both the log tag and the prefix of each logged reply, so the full response body
     * appears in the log.
     */
    private final String requestTag = "DoctorCollecteRequest";
    @Override
    public BaseRequest buildRequest(YYBaseParameter param) {
        return new DefaultRequest(GlobalHttpPathConfig.PATH_COLLECTE_DOCTOR, param);
    }

    @Override
    protected YYBaseBean<CollectionRankBaseBean> parseResponse2(String response) {
        Logger.log(requestTag, requestTag+":"+response);
        CommonResponse<CollectionRankBaseBean> bean = JSON.parseObject(response, new CollectionRankResponseType(this));
        return bean;
    }
}
