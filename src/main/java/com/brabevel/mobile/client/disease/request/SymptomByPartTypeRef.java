/*
 * Captures CommonListResponse<SubBoayPartsBean> for fastjson, which reads this subclass's generic
 * superclass; outer holds the creating request.
 */
package com.brabevel.mobile.client.disease.request;

import com.alibaba.fastjson.TypeReference;
import com.brabevel.mobile.client.disease.beans.SubBoayPartsBean;
import com.brabevel.mobile.http.bean.CommonListResponse;

class SymptomByPartTypeRef extends
		TypeReference<CommonListResponse<SubBoayPartsBean>> {

	final SymptomByPartRequest outer;

	SymptomByPartTypeRef(SymptomByPartRequest outer) {
		this.outer = outer;
	}
}
