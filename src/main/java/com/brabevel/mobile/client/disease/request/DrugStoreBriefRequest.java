/*
 * Fetches a drug store's brief as a single DrugStoreBriefBean. buildRequest targets the brief
 * path, and parseResponse2 reads the reply as a single-object response.
 */
package com.brabevel.mobile.client.disease.request;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.brabevel.mobile.callback.ResultCallback;
import com.brabevel.mobile.client.disease.beans.DrugStoreBriefBean;
import com.brabevel.mobile.client.http.BaseHttpCallback;
import com.brabevel.mobile.client.http.GlobalHttpPathConfig;
import com.brabevel.mobile.core.log.Logger;
import com.brabevel.mobile.http.bean.CommonResponse;
import com.brabevel.mobile.http.bean.YYBaseBean;
import com.brabevel.mobile.http.parameter.YYBaseParameter;
import com.brabevel.mobile.http.request.BaseRequest;
import com.brabevel.mobile.http.request.DefaultRequest;

public class DrugStoreBriefRequest extends BaseHttpCallback<DrugStoreBriefBean> {
    /**
     * Log tag only; it is not final.
     */
    private String requestName = "DrugStoreBriefRequest";

    public DrugStoreBriefRequest(Context context, ResultCallback resultCallback) {
        super(context, resultCallback);
    }

    @Override
    public BaseRequest buildRequest(YYBaseParameter parameter) {
        // The caller's parameters go straight into a new DefaultRequest.
        return new DefaultRequest(GlobalHttpPathConfig.PATH_GET_DRUG_STORE_BRIEF, parameter);
    }

    @Override
    protected YYBaseBean<DrugStoreBriefBean> parseResponse2(String response) {
        Logger.log(requestName, "DrugStoreBriefRequest:" + response);
        // Parsed as CommonResponse, not a list response, because DrugStoreBriefCallback accepts
        // only CommonResponse and casts its data to DrugStoreBriefBean.
        return JSON.parseObject(response, new TypeReference<CommonResponse<DrugStoreBriefBean>>() {
        });
    }
}
