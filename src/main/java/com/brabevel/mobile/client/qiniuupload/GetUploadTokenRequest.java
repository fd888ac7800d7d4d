/*
 * Fetches an upload token for the cloud storage upload flow; the two overrides give the shared
 * dynamic request base class its endpoint path and its response parser, and the callback is handed
 * straight to that base class.
 */
package com.brabevel.mobile.client.qiniuupload;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.brabevel.mobile.async.TaskCallBack;
import com.brabevel.mobile.client.http.YYKClientDynamicRequest;
import com.brabevel.mobile.client.qiniuupload.bean.UploadToken;
import com.brabevel.mobile.core.log.Logger;
import com.brabevel.mobile.http.bean.CommonResponse;
import com.brabevel.mobile.http.bean.YYBaseBean;
import com.brabevel.mobile.http.builder.DynamicUrlBuilder;
import com.brabevel.mobile.http.builder.YYHttpBaseUrlBuilder;
import com.brabevel.mobile.http.parameter.LetvBaseParameter;

/**
 * 获取七牛云上传token
 *@Title:GetUploadTokenRequest
 */
public class GetUploadTokenRequest extends YYKClientDynamicRequest<UploadToken> {

    private final String TAG = "GetUploadTokenRequest";

    public GetUploadTokenRequest(Context context, TaskCallBack callback) {
        super(context, callback);
    }

    @Override
    public YYHttpBaseUrlBuilder getRequestUrl(LetvBaseParameter parameter) {
        // DynamicUrlBuilder combines the relative path "upload/qiniuToken" with the caller's
        // parameter object.
        YYHttpBaseUrlBuilder builder = new DynamicUrlBuilder("upload/qiniuToken", parameter);
        return builder;
    }

    @Override
    protected YYBaseBean<UploadToken> parse(String result) throws Exception {
        // 响应中含上传凭证，不写入日志
        Logger.i(TAG, "GetUploadTokenRequest: response received");
        // The anonymous TypeReference subclass keeps the generic type CommonResponse<UploadToken>
        // at runtime, so fastjson builds the nested UploadToken bean instead of a plain map.
        CommonResponse<UploadToken> response = JSON.parseObject(result, new TypeReference<CommonResponse<UploadToken>>(){});
        return response;
    }
}
