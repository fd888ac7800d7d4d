/*
 * Holds an account and a message type and writes them under "phone" and "msgType" when copy() is
 * called.
 */
package com.brabevel.mobile.client.mypage.http;

import com.brabevel.mobile.client.http.DynamicHttpBaseParameter;
import com.brabevel.mobile.http.parameter.YYBaseParameter;

public class VerifyCodeParameter extends DynamicHttpBaseParameter{

    private static final long serialVersionUID = 4356895434827980971L;
    // 账号key
    private final String accountKey = "phone";

    private final String msgTypeKey = "msgType";

    private String msgType;

    private String account;

    /**
     * msgType is passed through as the caller gives it, as a string; this class does not check it.
     */
    public VerifyCodeParameter(String account,String msgType) {
        this.account = account;
        this.msgType = msgType;
    }

    @Override
    public YYBaseParameter copy() {
        // The puts come before super.copy() so the copy includes both values.
        put(accountKey,account);
        put(msgTypeKey,msgType);
        return super.copy();
    }
}
