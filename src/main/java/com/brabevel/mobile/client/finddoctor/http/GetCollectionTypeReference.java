/*
 * Captures CommonResponse<YYHttpBaseModel> for fastjson when parsing the collection reply.
 */
package com.brabevel.mobile.client.finddoctor.http;

import com.alibaba.fastjson.TypeReference;
import com.brabevel.mobile.http.bean.CommonResponse;
import com.brabevel.mobile.http.model.YYHttpBaseModel;

class GetCollectionTypeReference
		extends TypeReference<CommonResponse<YYHttpBaseModel>> {
}
