/*
 * Fastjson type token for CommonResponse<YYHttpBaseModel>, used by FeedBackRequest.parseResponse;
 * it also holds the request that created it.
 */
package com.brabevel.mobile.client.about.request;

import com.alibaba.fastjson.TypeReference;
import com.brabevel.mobile.http.bean.CommonResponse;
import com.brabevel.mobile.http.model.YYHttpBaseModel;

class FeedBackResponseType extends TypeReference<CommonResponse<YYHttpBaseModel>> {

    private final FeedBackRequest request;

    public FeedBackResponseType(FeedBackRequest request) {
        this.request = request;
    }

}
