/*
 * Captures CommonListResponse<GetDiseaseTagBean> for fastjson, which reads this subclass's generic
 * superclass; outer holds the creating request.
 */
package com.brabevel.mobile.client.disease.request;

import com.alibaba.fastjson.TypeReference;
import com.brabevel.mobile.client.disease.beans.GetDiseaseTagBean;
import com.brabevel.mobile.http.bean.CommonListResponse;

class RelatedSymptomTypeRef extends
TypeReference<CommonListResponse<GetDiseaseTagBean>> {
	final RelatedSymptomRequest outer;
	
	RelatedSymptomTypeRef(RelatedSymptomRequest outer) {
		this.outer = outer;
	}
}
