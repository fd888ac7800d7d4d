/*
 * Captures the generic type CommonResponse<RankListBean> for fastjson by subclassing
 * TypeReference, and holds the RankListRequest that created it.
 */
package com.brabevel.mobile.client.finddoctor.http;

import com.alibaba.fastjson.TypeReference;
import com.brabevel.mobile.client.finddoctor.bean.RankListBean;
import com.brabevel.mobile.http.bean.CommonResponse;

class RankListResponseType extends TypeReference<CommonResponse<RankListBean>> {

    final RankListRequest request;

    RankListResponseType(RankListRequest rankListRequest) {
        this.request = rankListRequest;
    }

}
