/*
 * TypeReference subclass that records CommonResponse<OfficeAllBean> as its type; DiseaseRequest
 * hands it to fastjson for parsing.
 */
package com.brabevel.mobile.client.basedatas.citydatas.request;

import com.alibaba.fastjson.TypeReference;
import com.brabevel.mobile.client.finddoctor.bean.OfficeAllBean;
import com.brabevel.mobile.http.bean.CommonResponse;

class DiseaseResponseType extends TypeReference<CommonResponse<OfficeAllBean>> {
    DiseaseResponseType() {
    }
}
