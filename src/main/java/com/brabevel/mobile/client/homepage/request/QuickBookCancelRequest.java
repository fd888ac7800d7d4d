/*
 * HTTP call wrapper on BaseHttpCallback for the PATH_CONSULT_CANCEL endpoint. buildRequest wraps
 * the caller's parameters in a DefaultRequest for that path. parseResponse logs the raw JSON and
 * deserializes it with fastjson into a CommonResponse whose payload is a plain YYHttpBaseModel,
 * with no extra fields.
 */
package com.brabevel.mobile.client.homepage.request;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.brabevel.mobile.callback.ResultCallback;
import com.brabevel.mobile.client.http.BaseHttpCallback;
import com.brabevel.mobile.client.http.GlobalHttpPathConfig;
import com.brabevel.mobile.core.log.Logger;
import com.brabevel.mobile.http.bean.YYBaseBean;
import com.brabevel.mobile.http.model.YYHttpBaseModel;
import com.brabevel.mobile.http.parameter.YYBaseParameter;
import com.brabevel.mobile.http.request.BaseRequest;
import com.brabevel.mobile.http.request.DefaultRequest;

public class QuickBookCancelRequest extends BaseHttpCallback<YYHttpBaseModel> {
    
    /**
     * Serves as the log tag and as the prefix of each logged response body.
     */
    private final String requestName = "GetQuickBookCancelRequest";

    public QuickBookCancelRequest(Context context, ResultCallback callback) {
        super(context, callback);
    }

    @Override
    public BaseRequest buildRequest(YYBaseParameter arguments) {
        DefaultRequest request = new DefaultRequest(GlobalHttpPathConfig.PATH_CONSULT_CANCEL, arguments);
        return request;
    }

    @Override
    protected YYBaseBean<YYHttpBaseModel> parseResponse(String json) {
        Logger.log(requestName, requestName + ":" + json);
        // The anonymous-style TypeReference instance carries the generic target type that fastjson
        // needs.
        return JSON.parseObject(json, new QuickBookCancelResponseType());
    }
    
}
