/*
 * Captures CommonResponse<YYHttpBaseModel> in a concrete subclass so fastjson can rebuild the
 * erased generic type at parse time.
 */
package com.brabevel.mobile.client.mypage.http;

import com.alibaba.fastjson.TypeReference;
import com.brabevel.mobile.http.bean.CommonResponse;
import com.brabevel.mobile.http.model.YYHttpBaseModel;

class AddRecommendCodeTypeReference extends TypeReference<CommonResponse<YYHttpBaseModel>> {
}
