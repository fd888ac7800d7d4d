/*
 * Submits a registration booking to the "booking/submit" endpoint and decodes the reply into a
 * CommonResponse that carries the resulting DocOrder. The caller supplies the request parameters,
 * and the two overrides are the hooks the shared dynamic request base class declares for building
 * the URL and parsing.
 */
package com.brabevel.mobile.client.regist.http;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.brabevel.mobile.async.TaskCallBack;
import com.brabevel.mobile.client.http.YYKClientDynamicRequest;
import com.brabevel.mobile.client.orders.beans.DocOrder;
import com.brabevel.mobile.core.log.Logger;
import com.brabevel.mobile.http.bean.CommonResponse;
import com.brabevel.mobile.http.bean.YYBaseBean;
import com.brabevel.mobile.http.builder.DynamicUrlBuilder;
import com.brabevel.mobile.http.builder.YYHttpBaseUrlBuilder;
import com.brabevel.mobile.http.parameter.LetvBaseParameter;

public class SubRegistOrderRequest extends YYKClientDynamicRequest<DocOrder> {
    private String TAG = "SubRegistOrderRequest";

    public SubRegistOrderRequest(Context context, TaskCallBack callback) {
        super(context, callback);
    }

    @Override
    public YYHttpBaseUrlBuilder getRequestUrl(LetvBaseParameter parameter) {
        YYHttpBaseUrlBuilder builder = new DynamicUrlBuilder("booking/submit", parameter);
        return builder;
    }

    @Override
    protected YYBaseBean<DocOrder> parse(String result) throws Exception {
        // The raw response, including any order data it carries, goes to the info log before
        // decoding.
        Logger.i(TAG, "GetDoctorListRequest:" + result);
        // The TypeReference subclass keeps DocOrder as the generic argument at runtime; any parse
        // failure propagates as an exception from parse.
        CommonResponse<DocOrder> response = JSON.parseObject(result, new TypeReference<CommonResponse<DocOrder>>() {
        });
        return response;

    }
}
