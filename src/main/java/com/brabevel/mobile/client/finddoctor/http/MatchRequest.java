/*
 * Sends the doctor-match call. buildRequest pairs the match endpoint path with the caller's
 * parameters. The BaseHttpCallback base later hands the raw response text to parseResponse2, which
 * logs it and parses the JSON into a CommonResponse whose payload is typed as MatchBean, by way of
 * MatchResponseType.
 */
package com.brabevel.mobile.client.finddoctor.http;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.brabevel.mobile.callback.ResultCallback;
import com.brabevel.mobile.client.finddoctor.bean.MatchBean;
import com.brabevel.mobile.client.http.BaseHttpCallback;
import com.brabevel.mobile.client.http.GlobalHttpPathConfig;
import com.brabevel.mobile.core.log.Logger;
import com.brabevel.mobile.http.bean.CommonResponse;
import com.brabevel.mobile.http.bean.YYBaseBean;
import com.brabevel.mobile.http.parameter.YYBaseParameter;
import com.brabevel.mobile.http.request.BaseRequest;
import com.brabevel.mobile.http.request.DefaultRequest;

public class MatchRequest extends BaseHttpCallback<MatchBean> {
    private String requestName = "GetMatchRequest";

    public MatchRequest(Context context, ResultCallback resultCallback) {
        super(context, resultCallback);
    }

    @Override
    public BaseRequest buildRequest(YYBaseParameter parameter) {
        return new DefaultRequest(GlobalHttpPathConfig.PATH_DOCTOR_MATCH, parameter);
    }

    @Override
    protected YYBaseBean<MatchBean> parseResponse2(String response) {
        Logger.log(requestName, "GetMatchRequest:" + response);
        // The TypeReference subclass carries the full generic type CommonResponse<MatchBean> to
        // fastjson at run time, which a plain class literal cannot do because of erasure, so the
        // payload is built as a MatchBean.
        CommonResponse<MatchBean> matchBeanCommonResponse = JSON.parseObject(response,
                new MatchResponseType(this));
        return matchBeanCommonResponse;
    }

}
