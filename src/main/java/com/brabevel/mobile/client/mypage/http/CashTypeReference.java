/*
 * Concrete subclass of fastjson's TypeReference that preserves CommonResponse<CashBean> so the
 * payload is built as CashBean.
 */
package com.brabevel.mobile.client.mypage.http;

import com.alibaba.fastjson.TypeReference;
import com.brabevel.mobile.client.mypage.bean.CashBean;
import com.brabevel.mobile.http.bean.CommonResponse;

class CashTypeReference extends TypeReference<CommonResponse<CashBean>> {
}
