// Stand-in for the WeChat SDK's WXAPIFactory. The API it makes stands for an installed WeChat
// whose API level is the system property yyk.wx.api (default 0x21020001, which can share to
// Moments). sendReq only keeps the request in lastReq and returns true: nothing is shared or
// paid, and WeChat never answers.
package com.tencent.mm.sdk.openapi;

import android.content.Context;

import com.tencent.mm.sdk.modelbase.BaseReq;

public class WXAPIFactory {
    public static BaseReq lastReq;

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new IWXAPI() {
            public boolean registerApp(String id) {
                return true;
            }

            public boolean sendReq(BaseReq req) {
                lastReq = req;
                return true;
            }

            public int getWXAppSupportAPI() {
                return Integer.getInteger("yyk.wx.api", 0x21020001);
            }
        };
    }
}
