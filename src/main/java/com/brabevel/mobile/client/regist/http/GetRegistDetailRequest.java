/*
 * Requests the booking detail for a registration and decodes the JSON reply into a
 * CommonResponse<RegistSchedule>. getRequestUrl names the "booking/detail" endpoint and parse
 * decodes the body, the two hooks the shared dynamic request base class declares.
 */
package com.brabevel.mobile.client.regist.http;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.brabevel.mobile.async.TaskCallBack;
import com.brabevel.mobile.client.http.YYKClientDynamicRequest;
import com.brabevel.mobile.client.regist.bean.RegistSchedule;
import com.brabevel.mobile.core.log.Logger;
import com.brabevel.mobile.http.bean.CommonResponse;
import com.brabevel.mobile.http.bean.YYBaseBean;
import com.brabevel.mobile.http.builder.DynamicUrlBuilder;
import com.brabevel.mobile.http.builder.YYHttpBaseUrlBuilder;
import com.brabevel.mobile.http.parameter.LetvBaseParameter;

/**
 * 获取挂号详情请求
 * 
 */
public class GetRegistDetailRequest extends YYKClientDynamicRequest<RegistSchedule> {

    private String TAG = "GetDoctorListRequest";

    public GetRegistDetailRequest(Context context, TaskCallBack callback) {
        super(context, callback);

    }

    @Override
    public YYHttpBaseUrlBuilder getRequestUrl(LetvBaseParameter parameter) {
        YYHttpBaseUrlBuilder builder = new DynamicUrlBuilder("booking/detail", parameter);
        return builder;

    }

    @Override
    protected YYBaseBean<RegistSchedule> parse(String result) throws Exception {
        // The whole raw response body is written to the info log before it is parsed.
        Logger.i(TAG , "GetDoctorListRequest:" + result);
        // The anonymous TypeReference preserves the nested RegistSchedule type through erasure, so
        // fastjson fills the data as that bean; malformed JSON throws out of parse.
        CommonResponse<RegistSchedule> response =
                JSON.parseObject(result, new TypeReference<CommonResponse<RegistSchedule>>() {
                                 });
        return response;
    }

}
