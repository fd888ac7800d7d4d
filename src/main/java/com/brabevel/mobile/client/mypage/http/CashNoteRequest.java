/*
 * Pairs the PATH_WITHDRAW_NOTICE endpoint with the caller's parameter and parses the reply. The
 * bean type is YYHttpBaseModel. buildRequest yields the DefaultRequest, and parseResponse2 logs
 * the raw text before handing it to fastjson.
 */
package com.brabevel.mobile.client.mypage.http;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.brabevel.mobile.callback.ResultCallback;
import com.brabevel.mobile.client.finddoctor.bean.HotTagBean;
import com.brabevel.mobile.client.http.BaseHttpCallback;
import com.brabevel.mobile.client.http.GlobalHttpPathConfig;
import com.brabevel.mobile.core.log.Logger;
import com.brabevel.mobile.http.bean.YYBaseBean;
import com.brabevel.mobile.http.model.YYHttpBaseModel;
import com.brabevel.mobile.http.parameter.YYBaseParameter;
import com.brabevel.mobile.http.request.BaseRequest;
import com.brabevel.mobile.http.request.DefaultRequest;

public class CashNoteRequest extends BaseHttpCallback<YYHttpBaseModel> {

    private final String logTag = "GetCashNoteRequest";

    public CashNoteRequest(Context context, ResultCallback callback) {
        super(context, callback);
    }

    @Override
    public BaseRequest buildRequest(YYBaseParameter parameter) {
        return new DefaultRequest(GlobalHttpPathConfig.PATH_WITHDRAW_NOTICE, parameter);
    }

    @Override
    protected YYBaseBean<YYHttpBaseModel> parseResponse2(String s) {
        Logger.log(logTag, "GetCashNoteRequest:" + s);
        // A plain class literal is used here rather than a TypeReference, since the target class
        // already fixes its own type; HotTagBean must be assignable to YYBaseBean<YYHttpBaseModel>
        // for this line to compile.
        return JSON.parseObject(s, HotTagBean.class);
    }
}
