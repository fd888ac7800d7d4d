// Stand-in for the WeChat SDK's SendAuth (ask WeChat to log the user in).
package com.tencent.mm.sdk.modelmsg;

import com.tencent.mm.sdk.modelbase.BaseReq;

public class SendAuth {
    public static class Req extends BaseReq {
        public String scope;
    }
}
