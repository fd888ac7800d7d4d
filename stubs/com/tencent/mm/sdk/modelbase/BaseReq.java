// Stand-in for the WeChat SDK's BaseReq: the common part of a request sent to WeChat.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {
    public String transaction;
}
