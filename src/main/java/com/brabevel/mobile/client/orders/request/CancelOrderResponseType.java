/*
 * Fastjson type token that captures CommonResponse<YYHttpBaseModel> for CancelOrderRequest's
 * parser, keeping the creating request in owner.
 */
package com.brabevel.mobile.client.orders.request;

import com.alibaba.fastjson.TypeReference;
import com.brabevel.mobile.http.bean.CommonResponse;
import com.brabevel.mobile.http.model.YYHttpBaseModel;

class CancelOrderResponseType extends TypeReference<CommonResponse<YYHttpBaseModel>> {

	final CancelOrderRequest owner;

	CancelOrderResponseType(CancelOrderRequest paramUserLoginRequest) {
		owner = paramUserLoginRequest;
	}
}
