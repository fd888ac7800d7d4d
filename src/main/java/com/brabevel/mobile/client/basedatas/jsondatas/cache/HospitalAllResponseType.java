/*
 * Type token that keeps the HospitalAllBean argument when JsonDataStore parses cached hospital
 * JSON into CommonResponse.
 */
package com.brabevel.mobile.client.basedatas.jsondatas.cache;

import com.alibaba.fastjson.TypeReference;
import com.brabevel.mobile.client.finddoctor.bean.HospitalAllBean;
import com.brabevel.mobile.http.bean.CommonResponse;

final class HospitalAllResponseType extends TypeReference<CommonResponse<HospitalAllBean>> {
}
