/*
 * Uploads the user's avatar and decodes the reply into a CommonResponse holding a LoginBean.
 * getRequestUrl gives the inherited request logic its endpoint, and parse turns the raw reply text
 * into the typed wrapper. The class holds no state beyond what its constructor passes to the
 * superclass.
 */
package com.brabevel.mobile.client.mypage.http;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.brabevel.mobile.async.TaskCallBack;
import com.brabevel.mobile.client.http.YYKClientDynamicRequest;
import com.brabevel.mobile.client.mypage.login.bean.LoginBean;
import com.brabevel.mobile.core.log.Logger;
import com.brabevel.mobile.http.bean.CommonResponse;
import com.brabevel.mobile.http.bean.YYBaseBean;
import com.brabevel.mobile.http.builder.DynamicUrlBuilder;
import com.brabevel.mobile.http.builder.YYHttpBaseUrlBuilder;
import com.brabevel.mobile.http.parameter.LetvBaseParameter;

/**
 * @description 上传头像
 */
public class UploadAvatarRequest extends YYKClientDynamicRequest<LoginBean>{
    private final String TAG = "LoginRequest";

    public UploadAvatarRequest(Context context, TaskCallBack callback) {
        super(context, callback);

    }

    @Override
    public YYHttpBaseUrlBuilder getRequestUrl(LetvBaseParameter params) {
        // Relative upload path; whatever identifies the image must travel in params.
        return new DynamicUrlBuilder("user/uploadAvatar", params);
    }

    @Override
    protected YYBaseBean<LoginBean> parse(String sourceData) throws Exception {
        Logger.i(TAG, "LoginRequest:" + sourceData);
        // The TypeReference keeps the nested LoginBean type when decoding; errors from fastjson
        // are left to propagate.
        CommonResponse<LoginBean> data = JSON.parseObject(sourceData,
                new TypeReference<CommonResponse<LoginBean>>() {
                });
        return data;
    }

}
