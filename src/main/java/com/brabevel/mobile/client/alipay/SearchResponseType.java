/*
 * Fastjson type token for CommonResponse<String>, used by SearchListRequest.parseResponse; it also
 * holds the request that created it.
 */
package com.brabevel.mobile.client.alipay;

import com.alibaba.fastjson.TypeReference;
import com.brabevel.mobile.http.bean.CommonResponse;

class SearchResponseType extends TypeReference<CommonResponse<String>> {

    private final SearchListRequest request;

    public SearchResponseType(SearchListRequest request) {
        this.request = request;
    }

}
