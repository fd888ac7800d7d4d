/*
 * Captures CommonResponse<YYHttpBaseModel> as a concrete type so that fastjson can deserialize the
 * submit response despite erasure.
 */
package com.brabevel.mobile.client.homepage.request;

import com.alibaba.fastjson.TypeReference;
import com.brabevel.mobile.http.bean.CommonResponse;
import com.brabevel.mobile.http.model.YYHttpBaseModel;

class QuickBookResponseType extends
        TypeReference<CommonResponse<YYHttpBaseModel>> {

}
