/*
 * Captures CommonListResponse<SearchAllBean> so fastjson gives the search list typed SearchAllBean
 * elements.
 */
package com.brabevel.mobile.client.finddoctor.http;

import com.alibaba.fastjson.TypeReference;
import com.brabevel.mobile.client.finddoctor.bean.SearchAllBean;
import com.brabevel.mobile.http.bean.CommonListResponse;

class SearchAllTypeReference
		extends TypeReference<CommonListResponse<SearchAllBean>> {
}
