/*
 * Captures CommonListResponse<GetDiseaseTagBean> for fastjson, which reads this subclass's generic
 * superclass; outer holds the creating request.
 */
package com.brabevel.mobile.client.disease.request;

import com.alibaba.fastjson.TypeReference;
import com.brabevel.mobile.client.disease.beans.GetDiseaseTagBean;
import com.brabevel.mobile.http.bean.CommonListResponse;

class RelatedDiseaseTypeRef extends
		TypeReference<CommonListResponse<GetDiseaseTagBean>> {
	final RelatedDiseaseRequest outer;

	RelatedDiseaseTypeRef(RelatedDiseaseRequest outer) {
		this.outer = outer;
	}
}
