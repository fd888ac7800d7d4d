/*
 * Captures CommonListResponse<KeywordCompleteBean> for fastjson so keyword suggestions parse as
 * typed list items.
 */
package com.brabevel.mobile.client.finddoctor.http;

import com.alibaba.fastjson.TypeReference;
import com.brabevel.mobile.client.finddoctor.bean.KeywordCompleteBean;
import com.brabevel.mobile.http.bean.CommonListResponse;

class KeywordCompleteTypeReference
		extends TypeReference<CommonListResponse<KeywordCompleteBean>> {
}
