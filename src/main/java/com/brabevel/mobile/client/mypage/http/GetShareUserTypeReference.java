/*
 * Keeps CommonResponse<InviteGetMOneyBean> for fastjson in the same way
 * GetMoneyActivityTypeReference does.
 */
package com.brabevel.mobile.client.mypage.http;

import com.alibaba.fastjson.TypeReference;
import com.brabevel.mobile.client.mypage.bean.InviteGetMOneyBean;
import com.brabevel.mobile.http.bean.CommonResponse;

class GetShareUserTypeReference extends TypeReference<CommonResponse<InviteGetMOneyBean>> {
}
