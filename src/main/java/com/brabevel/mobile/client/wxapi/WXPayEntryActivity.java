/*
 * Receives WeChat payment results. onCreate passes the launching intent to the WeChat API, which
 * calls onResp. A success code triggers a broadcast, anything else shows a failure toast, and the
 * activity finishes in both cases.
 */
package com.brabevel.mobile.client.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.brabevel.mobile.client.YYBackActivity;
import com.brabevel.mobile.core.widget.YYToast;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * 微信支付的回调：支付成功时广播 com.brabevel.client.paySuccess，订单详情和订单列表随之刷新
 */
public class WXPayEntryActivity extends YYBackActivity implements IWXAPIEventHandler {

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
		// Any response type carrying ERR_OK counts as success; cancellation and errors fall to the
		// toast.
		if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
			sendBroadcast(new Intent("com.brabevel.client.paySuccess"));
		} else {
			YYToast.showNormalShortToast("支付失败");
		}
		finish();
	}
}
