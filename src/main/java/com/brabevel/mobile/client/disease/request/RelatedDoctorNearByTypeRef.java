/*
 * Captures CommonListResponse<DoctorBean> for fastjson, which reads this subclass's generic
 * superclass; outer holds the creating request.
 */
package com.brabevel.mobile.client.disease.request;

import com.alibaba.fastjson.TypeReference;
import com.brabevel.mobile.client.finddoctor.bean.DoctorBean;
import com.brabevel.mobile.http.bean.CommonListResponse;

class RelatedDoctorNearByTypeRef extends TypeReference<CommonListResponse<DoctorBean>> {
	
	final RelatedDoctorNearByListRequest outer;
	
	RelatedDoctorNearByTypeRef(RelatedDoctorNearByListRequest outer) {
		this.outer = outer;
	}
	
}
