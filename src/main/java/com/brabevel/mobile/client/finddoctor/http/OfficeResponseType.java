/*
 * Captures the generic type CommonResponse<OfficeAllBean> for fastjson by subclassing, and keeps
 * the OfficeRequest that created it.
 */
package com.brabevel.mobile.client.finddoctor.http;

import com.alibaba.fastjson.TypeReference;
import com.brabevel.mobile.client.finddoctor.bean.OfficeAllBean;
import com.brabevel.mobile.http.bean.CommonResponse;

class OfficeResponseType extends TypeReference<CommonResponse<OfficeAllBean>> {

    final OfficeRequest request;

    OfficeResponseType(OfficeRequest request) {
        this.request = request;
    }

}
