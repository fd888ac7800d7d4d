/*
 * Fetches a doctor's booking schedule from PATH_GET_DOCTOR_BOOK_DETAIL and parses the JSON reply
 * into a CommonResponse carrying RegistSchedule data. BaseHttpCallback drives the request and
 * passes the parsed result to the supplied ResultCallback.
 */
package com.brabevel.mobile.client.regist.request;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.brabevel.mobile.callback.ResultCallback;
import com.brabevel.mobile.client.http.BaseHttpCallback;
import com.brabevel.mobile.client.http.GlobalHttpPathConfig;
import com.brabevel.mobile.client.regist.bean.RegistSchedule;
import com.brabevel.mobile.core.log.Logger;
import com.brabevel.mobile.http.bean.CommonResponse;
import com.brabevel.mobile.http.bean.YYBaseBean;
import com.brabevel.mobile.http.parameter.YYBaseParameter;
import com.brabevel.mobile.http.request.BaseRequest;
import com.brabevel.mobile.http.request.DefaultRequest;

/**
 * 获取号源请求
 */
public class RegistScheduleRequest extends BaseHttpCallback<RegistSchedule> {

    private String logTag = "GetDoctorListRequest";

    public RegistScheduleRequest(Context context, ResultCallback callback) {
        super(context, callback);
    }

    @Override
    public BaseRequest buildRequest(YYBaseParameter commonParameter) {
        String url = GlobalHttpPathConfig.PATH_GET_DOCTOR_BOOK_DETAIL;
        return new DefaultRequest(url, commonParameter);
    }

    @Override
    protected YYBaseBean<RegistSchedule> parseResponse(String response) {

        Logger.debug(logTag, "GetDoctorListRequest:" + response);

        // Passing a TypeReference subclass keeps the generic type, so fastjson builds
        // RegistSchedule objects inside the response.
        CommonResponse<RegistSchedule> commonResponse = JSON.parseObject(response,
                new RegistScheduleTypeReference(this));
        return commonResponse;
    }
}
