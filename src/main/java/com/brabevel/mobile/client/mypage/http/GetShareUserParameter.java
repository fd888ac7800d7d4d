/*
 * Carries one code value and places it under the key "code" only when copy() runs, so the map is
 * filled at copy time rather than at construction.
 */
package com.brabevel.mobile.client.mypage.http;

import com.brabevel.mobile.client.http.DynamicHttpBaseParameter;
import com.brabevel.mobile.http.parameter.YYBaseParameter;

/**
 * 获取分享人信息
 *
 */
public class GetShareUserParameter extends DynamicHttpBaseParameter{

    private static final long serialVersionUID = -2030715800535596523L;
    // 邀请码
    private final String codeKey = "code";

    private String code;


    public GetShareUserParameter(String code) {
        this.code = code;
    }

    @Override
    public YYBaseParameter copy() {
        // This put has to come before super.copy() so that the returned copy includes the code.
        put(codeKey,code);
        return super.copy();
    }
}
