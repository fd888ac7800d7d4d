// Stand-in for the WeChat SDK's WXAPIFactory. The API it makes stands for an installed WeChat
// whose API level is the system property yyk.wx.api (default 0x21020001, which can share to
// Moments). sendReq keeps the request in lastReq and answers it as WeChat does: it starts the
// app's <package>.wxapi.WXEntryActivity (WXPayEntryActivity for a PayReq) with the answer in the
// intent, through the process's application as WeChat (another app) does through the system,
// not through the context handed to createWXAPI; handleIntent reads the answer back. A share
// answers sent; a sign-in answers with a new code made for that request; a payment answers
// cancelled (unpaid), unless a test's own call to setPayAnswer sets another error code
// (BaseResp.ErrCode.ERR_OK: paid).
package com.tencent.mm.sdk.openapi;

import android.app.ActivityThread;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.modelpay.PayResp;

import java.util.UUID;

public class WXAPIFactory {
    public static BaseReq lastReq;
    private static int payAnswer = BaseResp.ErrCode.ERR_USER_CANCEL;

    public static void setPayAnswer(int errCode) {
        payAnswer = errCode;
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new IWXAPI() {
            public boolean registerApp(String id) {
                return true;
            }

            public boolean sendReq(BaseReq req) {
                lastReq = req;
                Application app = ActivityThread.currentApplication();
                boolean pay = req instanceof PayReq;
                Intent answer = new Intent().setClassName(app, app.getPackageName()
                        + (pay ? ".wxapi.WXPayEntryActivity" : ".wxapi.WXEntryActivity"))
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .putExtra("_wxapi_command_type", req.getClass().getName())
                        .putExtra("_wxapi_baseresp_errcode", pay ? payAnswer : BaseResp.ErrCode.ERR_OK)
                        .putExtra("_wxapi_baseresp_transaction", req.transaction);
                if (req instanceof SendAuth.Req) {
                    answer.putExtra("_wxapi_sendauth_resp_token", UUID.randomUUID().toString().replace("-", ""));
                }
                app.startActivity(answer);
                return true;
            }

            public int getWXAppSupportAPI() {
                return Integer.getInteger("yyk.wx.api", 0x21020001);
            }

            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                String type = intent.getStringExtra("_wxapi_command_type");
                if (type == null) {
                    return false;
                }
                BaseResp resp = type.equals(PayReq.class.getName()) ? new PayResp()
                        : type.equals(SendAuth.Req.class.getName()) ? new SendAuth.Resp() : new SendMessageToWX.Resp();
                resp.errCode = intent.getIntExtra("_wxapi_baseresp_errcode", BaseResp.ErrCode.ERR_OK);
                resp.transaction = intent.getStringExtra("_wxapi_baseresp_transaction");
                if (resp instanceof SendAuth.Resp) {
                    ((SendAuth.Resp) resp).code = intent.getStringExtra("_wxapi_sendauth_resp_token");
                }
                handler.onResp(resp);
                return true;
            }
        };
    }
}
