/*
 * Sends the rank-list detail call. buildRequest joins the rank list detail path with the caller's
 * parameters, and the BaseHttpCallback base passes the raw response text to parseResponse2. That
 * method logs it and parses it into a CommonResponse whose payload is a RankListBean.
 */
package com.brabevel.mobile.client.finddoctor.http;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.brabevel.mobile.callback.ResultCallback;
import com.brabevel.mobile.client.finddoctor.bean.RankListBean;
import com.brabevel.mobile.client.http.BaseHttpCallback;
import com.brabevel.mobile.client.http.GlobalHttpPathConfig;
import com.brabevel.mobile.core.log.Logger;
import com.brabevel.mobile.http.bean.CommonResponse;
import com.brabevel.mobile.http.bean.YYBaseBean;
import com.brabevel.mobile.http.parameter.YYBaseParameter;
import com.brabevel.mobile.http.request.BaseRequest;
import com.brabevel.mobile.http.request.DefaultRequest;

public class RankListRequest extends BaseHttpCallback<RankListBean> {
    private String requestName = "GetRankListDetailRequest";

    public RankListRequest(Context context, ResultCallback resultCallback) {
        super(context, resultCallback);
    }

    @Override
    public BaseRequest buildRequest(YYBaseParameter parameter) {
        return new DefaultRequest(GlobalHttpPathConfig.PATH_RANK_LIST_DETAIL, parameter);
    }

    @Override
    protected YYBaseBean<RankListBean> parseResponse2(String response) {
        Logger.log(requestName, "GetSearchListRequest:" + response);
        // RankListResponseType carries the full generic type to fastjson, so the payload comes
        // back as a RankListBean rather than losing its type argument to erasure.
        CommonResponse<RankListBean> rankListBeanCommonResponse = JSON.parseObject(response,
                new RankListResponseType(this));
        return rankListBeanCommonResponse;
    }

}
