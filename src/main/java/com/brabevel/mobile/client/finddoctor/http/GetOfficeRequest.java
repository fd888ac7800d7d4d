/*
 * Fetches the department data from the "faculty/getBaseFaculty" path and decodes the reply into a
 * CommonResponse holding an OfficeAllBean. getRequestUrl and parse are the only overrides, and the
 * rest of the request behaviour is inherited.
 */
package com.brabevel.mobile.client.finddoctor.http;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.brabevel.mobile.async.TaskCallBack;
import com.brabevel.mobile.client.finddoctor.bean.OfficeAllBean;
import com.brabevel.mobile.client.http.YYKClientDynamicRequest;
import com.brabevel.mobile.core.log.Logger;
import com.brabevel.mobile.http.bean.CommonResponse;
import com.brabevel.mobile.http.bean.YYBaseBean;
import com.brabevel.mobile.http.builder.DynamicUrlBuilder;
import com.brabevel.mobile.http.builder.YYHttpBaseUrlBuilder;
import com.brabevel.mobile.http.parameter.LetvBaseParameter;

/**
 * 获取所有科室信息
 * 
 */
public class GetOfficeRequest extends YYKClientDynamicRequest<OfficeAllBean> {

    private final String TAG = "GetOfficeRequest";

    public GetOfficeRequest(Context context, TaskCallBack mTaskCallBack) {
        super(context, mTaskCallBack);
    }

    @Override
    public YYHttpBaseUrlBuilder getRequestUrl(LetvBaseParameter parameter) {
        return new DynamicUrlBuilder("faculty/getBaseFaculty", parameter);
    }

    @Override
    protected YYBaseBean<OfficeAllBean> parse(String sourceData) throws Exception {
        // The whole reply is logged at info level before parsing, including when the parsing then
        // fails.
        Logger.i(TAG, "GetOfficeRequest:" + sourceData);
        // fastjson uses the generic type of the TypeReference to build the OfficeAllBean payload.
        CommonResponse<OfficeAllBean> bean = JSON.parseObject(sourceData,
                new TypeReference<CommonResponse<OfficeAllBean>>() {
                });
        return bean;
    }
}
