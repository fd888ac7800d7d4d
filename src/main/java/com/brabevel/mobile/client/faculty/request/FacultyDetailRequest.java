/*
 * Fetches a department's detail as a single FacultyDetailBean. buildRequest targets the department
 * detail path, and parseResponse2 reads the reply as a single-object response.
 */
package com.brabevel.mobile.client.faculty.request;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.brabevel.mobile.callback.ResultCallback;
import com.brabevel.mobile.client.faculty.bean.FacultyDetailBean;
import com.brabevel.mobile.client.http.BaseHttpCallback;
import com.brabevel.mobile.client.http.GlobalHttpPathConfig;
import com.brabevel.mobile.core.log.Logger;
import com.brabevel.mobile.http.bean.CommonResponse;
import com.brabevel.mobile.http.bean.YYBaseBean;
import com.brabevel.mobile.http.parameter.YYBaseParameter;
import com.brabevel.mobile.http.request.BaseRequest;
import com.brabevel.mobile.http.request.DefaultRequest;

public class FacultyDetailRequest extends BaseHttpCallback<FacultyDetailBean> {
    /**
     * Log tag only; it is not final.
     */
    private String requestName = "FacultyDetailRequest";

    public FacultyDetailRequest(Context context, ResultCallback resultCallback) {
        super(context, resultCallback);
    }

    @Override
    public BaseRequest buildRequest(YYBaseParameter parameter) {
        // The caller's parameters go straight into a new DefaultRequest.
        return new DefaultRequest(GlobalHttpPathConfig.PATH_FACULTY_DETAIL, parameter);
    }

    @Override
    protected YYBaseBean<FacultyDetailBean> parseResponse2(String response) {
        Logger.log(requestName, "FacultyDetailRequest:" + response);
        // Parsed as CommonResponse, not a list response, so a callback reads getData() as one
        // FacultyDetailBean.
        return JSON.parseObject(response, new TypeReference<CommonResponse<FacultyDetailBean>>() {
        });
    }
}
