/*
 * A fastjson TypeReference whose generic superclass records CommonResponse<UploadToken>, letting
 * the parser build the nested UploadToken.
 */
package com.brabevel.mobile.client.qiniuupload;

import com.alibaba.fastjson.TypeReference;
import com.brabevel.mobile.client.qiniuupload.bean.UploadToken;
import com.brabevel.mobile.http.bean.CommonResponse;

class UploadTokenTypeReference extends TypeReference<CommonResponse<UploadToken>> {
    final UploadTokenRequest request;

    UploadTokenTypeReference(UploadTokenRequest request) {
        super();
        this.request = request;
    }
}
