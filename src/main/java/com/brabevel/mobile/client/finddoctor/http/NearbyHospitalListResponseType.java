/*
 * Captures the generic type CommonResponse<NearbyHospitalAllBean> for fastjson through
 * subclassing, and holds the NearbyHospitalListRequest that created it.
 */
package com.brabevel.mobile.client.finddoctor.http;

import com.alibaba.fastjson.TypeReference;
import com.brabevel.mobile.client.homepage.bean.NearbyHospitalAllBean;
import com.brabevel.mobile.http.bean.CommonResponse;

class NearbyHospitalListResponseType extends TypeReference<CommonResponse<NearbyHospitalAllBean>> {

    final NearbyHospitalListRequest request;

    NearbyHospitalListResponseType(NearbyHospitalListRequest request) {
        this.request = request;
    }

}
