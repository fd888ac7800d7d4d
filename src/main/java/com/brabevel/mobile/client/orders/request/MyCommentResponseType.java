/*
 * Fastjson type token capturing CommonResponse<MyCommentBean> for MyCommentRequest's parser; owner
 * holds the creating request.
 */
package com.brabevel.mobile.client.orders.request;

import com.alibaba.fastjson.TypeReference;
import com.brabevel.mobile.client.orders.beans.MyCommentBean;
import com.brabevel.mobile.http.bean.CommonResponse;

class MyCommentResponseType extends TypeReference<CommonResponse<MyCommentBean>> {

	final MyCommentRequest owner;

	MyCommentResponseType(MyCommentRequest paramMyCommentRequest) {
		owner = paramMyCommentRequest;
	}
}
