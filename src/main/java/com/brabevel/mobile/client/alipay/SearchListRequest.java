/*
 * Builds a payment HTTP request for BaseHttpCallback and parses its reply. buildRequest puts the
 * caller's parameters and a payment path from GlobalHttpPathConfig into a DefaultRequest.
 * parseResponse logs the raw JSON and then parses it through SearchResponseType.
 */
package com.brabevel.mobile.client.alipay;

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

public class SearchListRequest extends BaseHttpCallback<YYHttpBaseModel>{

    public SearchListRequest(Context context, ResultCallback callback) {
        super(context, callback);
    }

    private String tag = "GetSearchListRequest";
    @Override
    public BaseRequest buildRequest(YYBaseParameter parameter) {
        String intelligentUrl = GlobalHttpPathConfig.PAY_ALIPAY;
        return new DefaultRequest(intelligentUrl, parameter);
    }
    
   @Override
   protected YYBaseBean<String> parseResponse(String json) {
       Logger.log(tag, "GetSearchListRequest:"+json);
        // The reply is parsed as CommonResponse<String>, so the payload stays a string instead of
        // being mapped to a model object.
        return JSON.parseObject(json, new SearchResponseType(SearchListRequest.this));
   }
}
