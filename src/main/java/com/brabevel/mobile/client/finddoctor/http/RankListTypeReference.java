/*
 * Captures CommonListResponse<RankListBean> so fastjson parses the rank list into typed elements.
 */
package com.brabevel.mobile.client.finddoctor.http;

import com.alibaba.fastjson.TypeReference;
import com.brabevel.mobile.client.finddoctor.bean.RankListBean;
import com.brabevel.mobile.http.bean.CommonListResponse;

class RankListTypeReference
		extends TypeReference<CommonListResponse<RankListBean>> {
}
