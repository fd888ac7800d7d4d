/*
 * Captures CommonResponse<DoctorAllBean> for fastjson when parsing the doctor rank reply.
 */
package com.brabevel.mobile.client.finddoctor.http;

import com.alibaba.fastjson.TypeReference;
import com.brabevel.mobile.client.finddoctor.bean.DoctorAllBean;
import com.brabevel.mobile.http.bean.CommonResponse;

class DoctorRankListTypeReference
		extends TypeReference<CommonResponse<DoctorAllBean>> {
}
