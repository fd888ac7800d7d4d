/*
 * Captures CommonListResponse<DiseaseTagBean> for fastjson, which reads this subclass's generic
 * superclass; outer holds the creating request.
 */
package com.brabevel.mobile.client.disease.request;

import com.alibaba.fastjson.TypeReference;
import com.brabevel.mobile.client.disease.beans.DiseaseTagBean;
import com.brabevel.mobile.http.bean.CommonListResponse;

class TagOfSymptomTypeRef extends
		TypeReference<CommonListResponse<DiseaseTagBean>> {
	final TagOfSymptomRequest outer;

	TagOfSymptomTypeRef(TagOfSymptomRequest outer) {
		this.outer = outer;
	}
}
