/*
 * Keeps the type argument CommonResponse<LoginBean> at runtime, so fastjson can fill the data
 * field as a LoginBean for GetUserInfoRequest.
 */
package com.brabevel.mobile.client.mypage.http;

import com.alibaba.fastjson.TypeReference;
import com.brabevel.mobile.client.mypage.login.bean.LoginBean;
import com.brabevel.mobile.http.bean.CommonResponse;

class GetUserInfoResponseType extends TypeReference<CommonResponse<LoginBean>> {
    final GetUserInfoRequest owner;

    GetUserInfoResponseType(GetUserInfoRequest owner) {
        this.owner = owner;
    }
}
