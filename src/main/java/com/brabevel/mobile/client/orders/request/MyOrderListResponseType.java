/*
 * Fastjson type token capturing CommonResponse<DocOrderAllBean> for MyOrderListRequest's parser,
 * with the creating request kept in owner.
 */
package com.brabevel.mobile.client.orders.request;

import com.alibaba.fastjson.TypeReference;
import com.brabevel.mobile.client.orders.beans.DocOrderAllBean;
import com.brabevel.mobile.http.bean.CommonResponse;

class MyOrderListResponseType extends TypeReference<CommonResponse<DocOrderAllBean>> {

	final MyOrderListRequest owner;

	MyOrderListResponseType(MyOrderListRequest paramMyOrderListRequest) {
		owner = paramMyOrderListRequest;
	}
}
