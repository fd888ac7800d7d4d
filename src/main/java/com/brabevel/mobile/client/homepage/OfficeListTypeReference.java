/*
 * A fastjson type token that keeps the generic CommonResponse<OfficeAllBean> type for parsing the
 * office list reply; the fragment is only stored.
 */
package com.brabevel.mobile.client.homepage;

import com.alibaba.fastjson.TypeReference;
import com.brabevel.mobile.client.finddoctor.bean.OfficeAllBean;
import com.brabevel.mobile.http.bean.CommonResponse;

class OfficeListTypeReference extends TypeReference<CommonResponse<OfficeAllBean>> {
	final HomePageFragment fragment;

	OfficeListTypeReference(HomePageFragment fragment) {
		this.fragment = fragment;
	}
}
