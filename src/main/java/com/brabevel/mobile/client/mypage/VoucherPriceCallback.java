/*
 * Handles the voucher price response. On success it stores the returned amount on the activity and
 * finishes it with RESULT_OK. The result intent carries the order id source, the selected voucher
 * number and the pay amount under AppConstants keys. Any other outcome does nothing, so the
 * activity stays open.
 */
package com.brabevel.mobile.client.mypage;

import android.app.Activity;
import android.content.Intent;

import com.brabevel.mobile.callback.ResultCallback;
import com.brabevel.mobile.client.config2.AppConstants;
import com.brabevel.mobile.client.mypage.bean.VoucherPriceBean;
import com.brabevel.mobile.core.log.Logger;
import com.brabevel.mobile.http.bean.YYBaseBean;

class VoucherPriceCallback implements ResultCallback {
	@Override
	public void callback(int code, String messageCode, String descreption, Object rbj) {
		if(code == 0) {//success
			if(rbj != null && rbj instanceof YYBaseBean) {
				VoucherPriceBean bean = (VoucherPriceBean) rbj;
				// voucherExtra is set before the intent is built, because the intent reads it back
				// from the activity.
				activity.voucherExtra = bean.getData();
				Intent intent = new Intent();
				intent.putExtra(AppConstants.orderIdKey, activity.voucherSource);
				intent.putExtra(AppConstants.voucherNoKey, activity.selectedVoucherNo);
				intent.putExtra(AppConstants.voucherPayMoneyKey, activity.voucherExtra);
				// setResult must be called before finish for the calling screen to receive these
				// extras.
				activity.setResult(Activity.RESULT_OK, intent);
				activity.finish();
				Logger.debug("VoucherActivity","hot search tag:" + activity.voucherExtra);
			}
		}
	}
	
	final VoucherActivity activity;
	
	VoucherPriceCallback(VoucherActivity activity){
		this.activity = activity;
	}
}
