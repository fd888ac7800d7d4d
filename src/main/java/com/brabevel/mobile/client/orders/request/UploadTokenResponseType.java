/*
 * Fastjson type token capturing CommonResponse<DocOrder> for UploadTokenRequest's parser; owner
 * holds the creating request.
 */
package com.brabevel.mobile.client.orders.request;

import com.alibaba.fastjson.TypeReference;
import com.brabevel.mobile.client.orders.beans.DocOrder;
import com.brabevel.mobile.http.bean.CommonResponse;

class UploadTokenResponseType extends TypeReference<CommonResponse<DocOrder>> {

	final UploadTokenRequest owner;

	UploadTokenResponseType(UploadTokenRequest paramUploadTokenRequest) {
		owner = paramUploadTokenRequest;
	}
}
