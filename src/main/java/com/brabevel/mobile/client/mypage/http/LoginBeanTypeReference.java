/*
 * Subclass that fixes CommonResponse<LoginBean> so fastjson can parse a reply into a LoginBean
 * payload despite erasure.
 */
package com.brabevel.mobile.client.mypage.http;

import com.alibaba.fastjson.TypeReference;
import com.brabevel.mobile.client.mypage.login.bean.LoginBean;
import com.brabevel.mobile.http.bean.CommonResponse;

class LoginBeanTypeReference extends TypeReference<CommonResponse<LoginBean>> {
}
