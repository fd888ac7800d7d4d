/*
 * Calls the PATH_USE_COUCHER endpoint and parses the reply with the bean type YYHttpBaseModel.
 * buildRequest wraps the caller's parameter in a DefaultRequest, and parseResponse2 logs the text
 * before parsing.
 */
package com.brabevel.mobile.client.mypage.http;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.brabevel.mobile.callback.ResultCallback;
import com.brabevel.mobile.client.http.BaseHttpCallback;
import com.brabevel.mobile.client.http.GlobalHttpPathConfig;
import com.brabevel.mobile.client.mypage.bean.VoucherPriceBean;
import com.brabevel.mobile.core.log.Logger;
import com.brabevel.mobile.http.bean.YYBaseBean;
import com.brabevel.mobile.http.model.YYHttpBaseModel;
import com.brabevel.mobile.http.parameter.YYBaseParameter;
import com.brabevel.mobile.http.request.BaseRequest;
import com.brabevel.mobile.http.request.DefaultRequest;

public class UseVoucherRequest extends BaseHttpCallback<YYHttpBaseModel> {
    private final String logTag = "UseVoucherRequest";

    public UseVoucherRequest(Context context, ResultCallback callback) {
        super(context, callback);
    }

    @Override
    public BaseRequest buildRequest(YYBaseParameter parameter) {
        return new DefaultRequest(GlobalHttpPathConfig.PATH_USE_COUCHER, parameter);
    }

    @Override
    protected YYBaseBean<YYHttpBaseModel> parseResponse2(String s) {
        Logger.log(logTag, "GetOfficeRequest:" + s);
        // A class literal is used here instead of a TypeReference. VoucherPriceBean must be
        // assignable to YYBaseBean<YYHttpBaseModel> for this to compile, and fastjson then fills
        // that class's own fields.
        return JSON.parseObject(s, VoucherPriceBean.class);
    }
}
