/*
 * Holds the account, password and invite code for one request; all three are final and are written
 * into the parameter map under "phone", "password" and "code" when copy() runs.
 */
package com.brabevel.mobile.client.mypage.http;

import com.brabevel.mobile.client.http.DynamicHttpBaseParameter;
import com.brabevel.mobile.http.parameter.YYBaseParameter;

public class RegiestParameter extends DynamicHttpBaseParameter{

    private static final long serialVersionUID = 4356895434827980971L;

    private final String accountKey = "phone";
    // 密码 key
    private final String passwordKey = "password";
    // 邀请码 key
    private final String codeKey = "code";

    private final String account;
    private final String password;
    private final String code;

    public RegiestParameter(String account, String password, String code) {
        this.account = account;
        this.password = password;
        this.code = code;
    }

    @Override
    public YYBaseParameter copy() {
        put(accountKey, account);
        put(passwordKey, password);
        put(codeKey, code);
        // The three puts have to happen before super.copy(), otherwise the copy would lack them;
        // the account is sent under the "phone" key.
        return super.copy();
    }
}
