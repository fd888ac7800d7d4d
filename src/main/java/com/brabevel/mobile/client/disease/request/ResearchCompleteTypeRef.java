/*
 * Captures CommonListResponse<KeywordCompleteBean> for fastjson, which reads this subclass's
 * generic superclass; outer holds the creating request.
 */
package com.brabevel.mobile.client.disease.request;

import com.alibaba.fastjson.TypeReference;
import com.brabevel.mobile.client.finddoctor.bean.KeywordCompleteBean;
import com.brabevel.mobile.http.bean.CommonListResponse;

class ResearchCompleteTypeRef extends
		TypeReference<CommonListResponse<KeywordCompleteBean>> {
	final ResearchCompleteListRequest outer;

	ResearchCompleteTypeRef(ResearchCompleteListRequest outer) {
		this.outer = outer;
	}
}
