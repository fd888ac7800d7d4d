/*
 * Defines the request for the home page carousel images, which the server returns as an array. The
 * URL comes from PATH_IMAGE_CHANGE plus the caller's parameters. parse reads the JSON into a
 * CommonListResponse of BigFocusBean.
 */
package com.brabevel.mobile.client.homepage.http;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.brabevel.mobile.async.TaskCallBack;
import com.brabevel.mobile.client.homepage.bean.BigFocusBean;
import com.brabevel.mobile.client.http.GlobalHttpPathConfig;
import com.brabevel.mobile.client.http.YYKClientDynamicRequest;
import com.brabevel.mobile.core.log.Logger;
import com.brabevel.mobile.http.bean.CommonListResponse;
import com.brabevel.mobile.http.bean.YYBaseBean;
import com.brabevel.mobile.http.builder.DynamicUrlBuilder;
import com.brabevel.mobile.http.builder.YYHttpBaseUrlBuilder;
import com.brabevel.mobile.http.parameter.LetvBaseParameter;

/**
 * 返回首页轮播图:该请求返回数组
 */
public class GetHeadImageRequest  extends YYKClientDynamicRequest<BigFocusBean>{

    private final String TAG = "GetHeadImageRequest";
    public GetHeadImageRequest(Context context, TaskCallBack callback) {
        super(context, callback);
    }

    @Override
    public YYHttpBaseUrlBuilder getRequestUrl(LetvBaseParameter parameter) {
        // PATH_IMAGE_CHANGE begins with a slash, unlike most paths in GlobalHttpPathConfig, and
        // DynamicUrlBuilder receives it exactly as stored.
        return new DynamicUrlBuilder(GlobalHttpPathConfig.PATH_IMAGE_CHANGE, parameter);
    }
    @Override
    protected YYBaseBean<BigFocusBean> parse(String str) throws Exception {
        Logger.i(TAG, "GetHeadImageRequest:" + str);
        // The raw text is logged in full before parsing, and the TypeReference keeps BigFocusBean
        // as the element type.
        CommonListResponse<BigFocusBean> beans = JSON.parseObject(str, new TypeReference<CommonListResponse<BigFocusBean>>(){});
        return beans;
    }

}
