/*
 * Sends the office-list call. buildRequest joins the office list path with the caller's
 * parameters, and the BaseHttpCallback base later gives parseResponse2 the raw response text. That
 * method logs it under requestName and parses it into a CommonResponse whose payload is an
 * OfficeAllBean.
 */
package com.brabevel.mobile.client.finddoctor.http;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.brabevel.mobile.callback.ResultCallback;
import com.brabevel.mobile.client.finddoctor.bean.OfficeAllBean;
import com.brabevel.mobile.client.http.BaseHttpCallback;
import com.brabevel.mobile.client.http.GlobalHttpPathConfig;
import com.brabevel.mobile.core.log.Logger;
import com.brabevel.mobile.http.bean.CommonResponse;
import com.brabevel.mobile.http.bean.YYBaseBean;
import com.brabevel.mobile.http.parameter.YYBaseParameter;
import com.brabevel.mobile.http.request.BaseRequest;
import com.brabevel.mobile.http.request.DefaultRequest;

public class OfficeRequest extends BaseHttpCallback<OfficeAllBean> {
    private final String requestName = "GetOfficeRequest";

    public OfficeRequest(Context context, ResultCallback resultCallback) {
        super(context, resultCallback);
    }

    @Override
    public BaseRequest buildRequest(YYBaseParameter parameter) {
        return new DefaultRequest(GlobalHttpPathConfig.PATH_GET_OFFICE_LIST, parameter);
    }

    @Override
    protected YYBaseBean<OfficeAllBean> parseResponse2(String response) {
        Logger.log(requestName, "GetOfficeRequest:" + response);
        // OfficeResponseType supplies the full generic type, so fastjson builds the payload as an
        // OfficeAllBean instead of losing the type argument to erasure.
        CommonResponse<OfficeAllBean> officeAllBeanCommonResponse = JSON.parseObject(response,
                new OfficeResponseType(this));
        return officeAllBeanCommonResponse;
    }

}
