/*
 * Captures CommonListResponse<DiseaseTagBean> for fastjson, which reads this subclass's generic
 * superclass; outer holds the creating request.
 */
package com.brabevel.mobile.client.disease.request;

import com.alibaba.fastjson.TypeReference;
import com.brabevel.mobile.client.disease.beans.DiseaseTagBean;
import com.brabevel.mobile.http.bean.CommonListResponse;

class TagOfDiseaseTypeRef extends
		TypeReference<CommonListResponse<DiseaseTagBean>> {

	final TagOfDiseaseRequest outer;

	TagOfDiseaseTypeRef(TagOfDiseaseRequest outer) {
		this.outer = outer;
	}
}
