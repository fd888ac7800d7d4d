/*
 * Captures CommonResponse<RankNevigateBean> for fastjson when parsing the rank category reply.
 */
package com.brabevel.mobile.client.finddoctor.http;

import com.alibaba.fastjson.TypeReference;
import com.brabevel.mobile.client.finddoctor.bean.RankNevigateBean;
import com.brabevel.mobile.http.bean.CommonResponse;

class MainRankListTypeReference
		extends TypeReference<CommonResponse<RankNevigateBean>> {
}
