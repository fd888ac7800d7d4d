/*
 * Captures CommonResponse<DoctorBean> for fastjson, keeping the doctor detail type after erasure.
 */
package com.brabevel.mobile.client.finddoctor.http;

import com.alibaba.fastjson.TypeReference;
import com.brabevel.mobile.client.finddoctor.bean.DoctorBean;
import com.brabevel.mobile.http.bean.CommonResponse;

class DoctorListTypeReference
		extends TypeReference<CommonResponse<DoctorBean>> {
}
