/*
 * Fetches disease data and, unlike the other request classes here, parses the response instead of
 * caching it. buildRequest targets the same registration-office path that RegisOfficeListRequest
 * uses. parseResponse2 logs the body and has fastjson build a CommonResponse of OfficeAllBean
 * through DiseaseResponseType.
 */
package com.brabevel.mobile.client.basedatas.citydatas.request;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.brabevel.mobile.callback.ResultCallback;
import com.brabevel.mobile.client.finddoctor.bean.OfficeAllBean;
import com.brabevel.mobile.client.http.BaseHttpCallback;
import com.brabevel.mobile.client.http.GlobalHttpPathConfig;
import com.brabevel.mobile.core.log.Logger;
import com.brabevel.mobile.http.bean.YYBaseBean;
import com.brabevel.mobile.http.parameter.YYBaseParameter;
import com.brabevel.mobile.http.request.BaseRequest;
import com.brabevel.mobile.http.request.DefaultRequest;

/**
 * 疾病信息请求
 */
public class DiseaseRequest extends BaseHttpCallback<OfficeAllBean> {

    private String requestName = "GetDiseaseRequest";

    /**
     * Constructor
     *
     * @param context        Context
     * @param resultCallback the result callback
     */
    public DiseaseRequest(Context context, ResultCallback resultCallback) {
        super(context, resultCallback);
    }

    @Override
    public BaseRequest buildRequest(YYBaseParameter params) {
        DefaultRequest diseaseRequest = new DefaultRequest(GlobalHttpPathConfig.PATH_REGIST_OFFICE, params);
        return diseaseRequest;
    }

    @Override
    protected YYBaseBean<OfficeAllBean> parseResponse2(String response) {
        Logger.log(requestName, "GetDiseaseRequest" + ":" + response);
        // DiseaseResponseType carries the full generic type to fastjson, so the payload is built
        // as OfficeAllBean; nothing is written to JsonDataStore.
        return JSON.parseObject(response, new DiseaseResponseType());
    }
}
