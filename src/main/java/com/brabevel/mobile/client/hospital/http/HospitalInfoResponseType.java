/*
 * A fastjson TypeReference whose generic supertype records
 * CommonResponse<HospitalInformationBean>, so HospitalInfoRequest can parse into that nested type.
 */
package com.brabevel.mobile.client.hospital.http;

import com.alibaba.fastjson.TypeReference;
import com.brabevel.mobile.client.hospital.bean.HospitalInformationBean;
import com.brabevel.mobile.http.bean.CommonResponse;

class HospitalInfoResponseType extends TypeReference<CommonResponse<HospitalInformationBean>> {
    final HospitalInfoRequest owner;

    HospitalInfoResponseType(HospitalInfoRequest owner) {
        this.owner = owner;
    }
}
