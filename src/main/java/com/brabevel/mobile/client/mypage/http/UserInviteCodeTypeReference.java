/*
 * Preserves CommonResponse<UserIntiveCodeBean> through erasure so that fastjson builds the payload
 * as UserIntiveCodeBean.
 */
package com.brabevel.mobile.client.mypage.http;

import com.alibaba.fastjson.TypeReference;
import com.brabevel.mobile.client.mypage.bean.UserIntiveCodeBean;
import com.brabevel.mobile.http.bean.CommonResponse;

class UserInviteCodeTypeReference extends TypeReference<CommonResponse<UserIntiveCodeBean>> {
}
