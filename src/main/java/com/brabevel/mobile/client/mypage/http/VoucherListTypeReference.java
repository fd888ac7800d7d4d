/*
 * Captures CommonListResponse<VoucherBean> so fastjson can parse a list-shaped reply whose
 * elements are VoucherBean.
 */
package com.brabevel.mobile.client.mypage.http;

import com.alibaba.fastjson.TypeReference;
import com.brabevel.mobile.client.mypage.bean.VoucherBean;
import com.brabevel.mobile.http.bean.CommonListResponse;

class VoucherListTypeReference extends TypeReference<CommonListResponse<VoucherBean>> {
}
