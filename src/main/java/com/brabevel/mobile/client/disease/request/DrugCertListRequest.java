/*
 * Fetches a drug store's certificates as a list of DrugStoreCertBean. buildRequest targets the
 * certificate path, and parseResponse2 reads the JSON reply as a list response.
 */
package com.brabevel.mobile.client.disease.request;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.brabevel.mobile.callback.ResultCallback;
import com.brabevel.mobile.client.disease.beans.DrugStoreCertBean;
import com.brabevel.mobile.client.http.BaseHttpCallback;
import com.brabevel.mobile.client.http.GlobalHttpPathConfig;
import com.brabevel.mobile.core.log.Logger;
import com.brabevel.mobile.http.bean.CommonListResponse;
import com.brabevel.mobile.http.bean.YYBaseBean;
import com.brabevel.mobile.http.parameter.YYBaseParameter;
import com.brabevel.mobile.http.request.BaseRequest;
import com.brabevel.mobile.http.request.DefaultRequest;

public class DrugCertListRequest extends BaseHttpCallback<DrugStoreCertBean> {
    /**
     * Log tag only; it is not final.
     */
    private String requestName = "DrugCertListRequest";

    public DrugCertListRequest(Context context, ResultCallback resultCallback) {
        super(context, resultCallback);
    }

    @Override
    public BaseRequest buildRequest(YYBaseParameter parameter) {
        // The caller's parameters go straight into a new DefaultRequest.
        return new DefaultRequest(GlobalHttpPathConfig.PATH_GET_DRUG_STORE_CERT, parameter);
    }

    @Override
    protected YYBaseBean<DrugStoreCertBean> parseResponse2(String response) {
        Logger.log(requestName, "DrugCertListRequest:" + response);
        // Parsed as CommonListResponse, so a callback has to test for that type before reading
        // getData() as a list of DrugStoreCertBean.
        return JSON.parseObject(response, new TypeReference<CommonListResponse<DrugStoreCertBean>>() {
        });
    }
}
