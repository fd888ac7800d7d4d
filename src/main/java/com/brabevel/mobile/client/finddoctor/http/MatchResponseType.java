/*
 * Gives fastjson the full generic type CommonResponse<MatchBean> for match responses, and keeps
 * the MatchRequest that created it in a field.
 */
package com.brabevel.mobile.client.finddoctor.http;

import com.alibaba.fastjson.TypeReference;
import com.brabevel.mobile.client.finddoctor.bean.MatchBean;
import com.brabevel.mobile.http.bean.CommonResponse;

class MatchResponseType extends TypeReference<CommonResponse<MatchBean>> {

    final MatchRequest request;

    MatchResponseType(MatchRequest matchRequest) {
        this.request = matchRequest;
    }

}
