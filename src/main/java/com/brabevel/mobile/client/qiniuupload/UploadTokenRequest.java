/*
 * Fetches an upload token from GlobalHttpPathConfig.PATH_GET_UPLOAD_TOKEN. It parses the JSON body
 * with fastjson into a CommonResponse whose data is an UploadToken, which UploadTokenCallback then
 * casts and reads.
 */
package com.brabevel.mobile.client.qiniuupload;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.brabevel.mobile.callback.ResultCallback;
import com.brabevel.mobile.client.http.BaseHttpCallback;
import com.brabevel.mobile.client.http.GlobalHttpPathConfig;
import com.brabevel.mobile.client.qiniuupload.bean.UploadToken;
import com.brabevel.mobile.core.log.Logger;
import com.brabevel.mobile.http.bean.CommonResponse;
import com.brabevel.mobile.http.bean.YYBaseBean;
import com.brabevel.mobile.http.parameter.YYBaseParameter;
import com.brabevel.mobile.http.request.BaseRequest;
import com.brabevel.mobile.http.request.DefaultRequest;

public class UploadTokenRequest extends BaseHttpCallback<UploadToken> {
    private final String requestTag;

    public UploadTokenRequest(Context context, ResultCallback callback) {
        super(context, callback);
        this.requestTag = "GetUploadTokenRequest";
    }

    @Override
    public BaseRequest buildRequest(YYBaseParameter parameter) {
        return new DefaultRequest(GlobalHttpPathConfig.PATH_GET_UPLOAD_TOKEN, parameter);
    }

    @Override
    protected YYBaseBean<UploadToken> parseResponse(String response) {
        // Only the body length is logged, with 0 for a null body, so the token never reaches the
        // log.
        Logger.debug(this.requestTag, "GetUploadTokenRequest:" + (response == null ? 0 : response.length()));
        // The TypeReference subclass keeps the full generic type at runtime, so fastjson builds
        // the data field as an UploadToken rather than a generic JSON object.
        return (CommonResponse<UploadToken>)JSON.parseObject(response, new UploadTokenTypeReference(this));
    }
}
