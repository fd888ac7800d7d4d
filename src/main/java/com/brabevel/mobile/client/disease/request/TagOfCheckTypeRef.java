/*
 * Captures CommonListResponse<DiseaseTagBean> for fastjson from this subclass's generic
 * superclass; outer holds the creating request.
 */
package com.brabevel.mobile.client.disease.request;

import com.alibaba.fastjson.TypeReference;
import com.brabevel.mobile.client.disease.beans.DiseaseTagBean;
import com.brabevel.mobile.http.bean.CommonListResponse;

class TagOfCheckTypeRef extends
		TypeReference<CommonListResponse<DiseaseTagBean>> {
	final TagOfCheckRequest outer;

	TagOfCheckTypeRef(TagOfCheckRequest outer) {
		this.outer = outer;
	}
}
