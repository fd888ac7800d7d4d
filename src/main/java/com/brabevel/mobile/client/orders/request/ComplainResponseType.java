/*
 * Fastjson type token capturing CommonResponse<YYHttpBaseModel> for ComplainRequest's parser;
 * owner holds the creating request.
 */
package com.brabevel.mobile.client.orders.request;

import com.alibaba.fastjson.TypeReference;
import com.brabevel.mobile.http.bean.CommonResponse;
import com.brabevel.mobile.http.model.YYHttpBaseModel;

class ComplainResponseType extends TypeReference<CommonResponse<YYHttpBaseModel>> {

	final ComplainRequest owner;

	ComplainResponseType(ComplainRequest paramComplainRequest) {
		owner = paramComplainRequest;
	}
}
