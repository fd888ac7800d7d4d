/*
 * Defines the search request that returns a list of SearchAllBean results. getRequestUrl pairs
 * PATH_BOOKING_GETSEARCH with the caller's parameters in a DynamicUrlBuilder. parse turns the JSON
 * text it is given into a CommonListResponse.
 */
package com.brabevel.mobile.client.finddoctor.http;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.brabevel.mobile.async.TaskCallBack;
import com.brabevel.mobile.client.finddoctor.bean.SearchAllBean;
import com.brabevel.mobile.client.http.GlobalHttpPathConfig;
import com.brabevel.mobile.client.http.YYKClientDynamicRequest;
import com.brabevel.mobile.core.log.Logger;
import com.brabevel.mobile.http.bean.CommonListResponse;
import com.brabevel.mobile.http.bean.YYBaseBean;
import com.brabevel.mobile.http.builder.DynamicUrlBuilder;
import com.brabevel.mobile.http.builder.YYHttpBaseUrlBuilder;
import com.brabevel.mobile.http.parameter.LetvBaseParameter;

/**
 * 搜索
 */
public class GetSearchListRequest extends YYKClientDynamicRequest<SearchAllBean> {
    private String TAG = "GetSearchListRequest";
    public GetSearchListRequest(Context context, TaskCallBack callback) {
        super(context, callback);
    }
    @Override
    public YYHttpBaseUrlBuilder getRequestUrl(LetvBaseParameter parameter) {
        return new DynamicUrlBuilder(GlobalHttpPathConfig.PATH_BOOKING_GETSEARCH, parameter);
    }

    @Override
    protected YYBaseBean<SearchAllBean> parse(String str) throws Exception {
        Logger.i(TAG, "GetSearchListRequest:" + str);
        // The anonymous TypeReference subclass keeps the full generic type at runtime, so fastjson
        // builds SearchAllBean elements inside the list wrapper instead of plain JSON objects. The
        // wrapper is returned as YYBaseBean unchanged, and text that is not valid JSON makes this
        // method throw.
        CommonListResponse<SearchAllBean> beans = JSON.parseObject(str, new TypeReference<CommonListResponse<SearchAllBean>>(){});
        return beans;
    }


}
