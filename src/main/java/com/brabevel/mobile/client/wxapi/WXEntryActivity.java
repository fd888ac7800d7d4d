/*
 * A short-lived activity that receives WeChat results. onCreate hands the launching intent to the
 * WeChat API, which calls back onReq or onResp on this activity. onResp broadcasts the code for a
 * successful authorization and then closes; requests are ignored.
 */
package com.brabevel.mobile.client.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.brabevel.mobile.client.YYBackActivity;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * 微信分享、授权的回调：授权成功时把 code 广播给赚钱页（com.brabevel.client.authSuccess）
 */
public class WXEntryActivity extends YYBackActivity implements IWXAPIEventHandler {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WXAPIFactory.createWXAPI(this, WXShareUtil.WX_APPID, true).handleIntent(getIntent(), this);
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		// Only a successful SendAuth response broadcasts; share responses and failures just close
		// the activity.
		if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
			Intent intent = new Intent("com.brabevel.client.authSuccess");
			intent.putExtra("code", ((SendAuth.Resp) resp).code);
			// Limiting the broadcast to this app's package keeps the code from reaching other
			// apps' receivers.
			intent.setPackage(getPackageName());
			sendBroadcast(intent);
		}
		finish();
	}
}
