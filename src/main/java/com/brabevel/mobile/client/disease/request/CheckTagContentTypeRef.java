/*
 * Captures CommonResponse<DiseaseDetailContentBean> for fastjson, which reads this subclass's
 * generic superclass; outer holds the creating request.
 */
package com.brabevel.mobile.client.disease.request;

import com.alibaba.fastjson.TypeReference;
import com.brabevel.mobile.client.disease.beans.DiseaseDetailContentBean;
import com.brabevel.mobile.http.bean.CommonResponse;

class CheckTagContentTypeRef	extends
		TypeReference<CommonResponse<DiseaseDetailContentBean>> {
	final CheckTagContentRequest	outer;
	
	CheckTagContentTypeRef(CheckTagContentRequest outer) {
		this.outer = outer;
	}
}
