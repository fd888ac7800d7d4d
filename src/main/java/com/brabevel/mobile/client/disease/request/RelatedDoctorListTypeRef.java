/*
 * Captures CommonListResponse<DoctorBean> for fastjson, which reads this subclass's generic
 * superclass; outer holds the creating request.
 */
package com.brabevel.mobile.client.disease.request;

import com.alibaba.fastjson.TypeReference;
import com.brabevel.mobile.client.finddoctor.bean.DoctorBean;
import com.brabevel.mobile.http.bean.CommonListResponse;

class RelatedDoctorListTypeRef extends TypeReference<CommonListResponse<DoctorBean>> {
	final RelatedDoctorListRequest	outer;
	
	RelatedDoctorListTypeRef(RelatedDoctorListRequest outer) {
		this.outer = outer;
	}
}
