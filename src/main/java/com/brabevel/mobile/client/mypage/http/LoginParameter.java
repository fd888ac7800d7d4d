/*
 * Holds an account and a password and writes them under the keys "phone" and "password" when
 * copy() is called.
 */
package com.brabevel.mobile.client.mypage.http;

import com.brabevel.mobile.client.http.DynamicHttpBaseParameter;
import com.brabevel.mobile.http.parameter.YYBaseParameter;

public class LoginParameter extends DynamicHttpBaseParameter{

    private static final long serialVersionUID = 4356895434827980971L;
    // 账号key
    private final String accountKey = "phone";

    private final String passwordKey = "password";
    private String account;
    private String password;

    public LoginParameter(String account, String password) {
        this.account = account;
        this.password = password;
    }

    @Override
    public YYBaseParameter copy() {
        // The account value goes out under the "phone" key; both puts must come before
        // super.copy() so the copy carries them.
        put(accountKey,account);
        put(passwordKey,password);
        return super.copy();
    }
}
