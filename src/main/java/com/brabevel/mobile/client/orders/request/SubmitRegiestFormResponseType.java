/*
 * Fastjson type token capturing CommonResponse<YYHttpBaseModel> for SubmitRegiestFormRequest's
 * parser, keeping the request that created it in owner.
 */
package com.brabevel.mobile.client.orders.request;

import com.alibaba.fastjson.TypeReference;
import com.brabevel.mobile.http.bean.CommonResponse;
import com.brabevel.mobile.http.model.YYHttpBaseModel;

class SubmitRegiestFormResponseType extends TypeReference<CommonResponse<YYHttpBaseModel>> {

	final SubmitRegiestFormRequest owner;

	SubmitRegiestFormResponseType(SubmitRegiestFormRequest paramUserLoginRequest) {
		owner = paramUserLoginRequest;
	}
}
