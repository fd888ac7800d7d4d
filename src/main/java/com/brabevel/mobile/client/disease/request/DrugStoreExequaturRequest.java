/*
 * Fetches a drug store's licence entries as a list of DrugStoreExequaturBean. buildRequest targets
 * the path for this data, and parseResponse2 reads the reply as a list response.
 */
package com.brabevel.mobile.client.disease.request;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.brabevel.mobile.callback.ResultCallback;
import com.brabevel.mobile.client.disease.beans.DrugStoreExequaturBean;
import com.brabevel.mobile.client.http.BaseHttpCallback;
import com.brabevel.mobile.client.http.GlobalHttpPathConfig;
import com.brabevel.mobile.core.log.Logger;
import com.brabevel.mobile.http.bean.CommonListResponse;
import com.brabevel.mobile.http.bean.YYBaseBean;
import com.brabevel.mobile.http.parameter.YYBaseParameter;
import com.brabevel.mobile.http.request.BaseRequest;
import com.brabevel.mobile.http.request.DefaultRequest;

public class DrugStoreExequaturRequest extends BaseHttpCallback<DrugStoreExequaturBean> {
    /**
     * Log tag only; it is not final.
     */
    private String requestName = "DrugStoreExequaturRequest";

    public DrugStoreExequaturRequest(Context context, ResultCallback resultCallback) {
        super(context, resultCallback);
    }

    @Override
    public BaseRequest buildRequest(YYBaseParameter parameter) {
        // The caller's parameters go straight into a new DefaultRequest.
        return new DefaultRequest(GlobalHttpPathConfig.PATH_GET_DRUG_STORE_EXEQUATURE, parameter);
    }

    @Override
    protected YYBaseBean<DrugStoreExequaturBean> parseResponse2(String response) {
        Logger.log(requestName, "DrugStoreExequaturRequest:" + response);
        // Parsed as CommonListResponse, so a callback has to check for that type before reading
        // getData() as a list of DrugStoreExequaturBean.
        return JSON.parseObject(response, new TypeReference<CommonListResponse<DrugStoreExequaturBean>>() {
        });
    }
}
