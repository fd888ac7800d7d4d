/*
 * Reads incoming SMS broadcasts for the register screen and fills the verification-code field. It
 * rebuilds each message from the "pdus" extra. For each sender that passes the check, it puts only
 * the digits of the message body into the activity's verifyCodeEdit.
 */
package com.brabevel.mobile.client.mypage;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsMessage;

import com.brabevel.mobile.core.log.Logger;
import com.brabevel.mobile.core.util.StringUtils;

class RegiestSmsReceiver extends BroadcastReceiver{
	@Override
	public void onReceive(Context context, Intent intent) {
		Logger.debug("RegiestActivity","regiest sms receiver...");
		// A broadcast with no extras or no "pdus" entry is ignored.
		Bundle bundle = intent.getExtras();
		// 获取短信内容
		if(bundle != null && bundle.get("pdus") != null) {
			// Each PDU is a byte array, and a long SMS can arrive split across several PDUs. One
			// SmsMessage is built for each.
			Object[] pdus = (Object[]) bundle.get("pdus");
			SmsMessage[] msgs = new SmsMessage[pdus.length];
			for (int i = 0; i < pdus.length; i++) {
				msgs[i] = SmsMessage.createFromPdu((byte[]) pdus[i]);
				
			}
			for (SmsMessage sm : msgs) {
				String sender = sm.getDisplayOriginatingAddress();
				Logger.debug("RegiestActivity","mge sender:" + sender);
				if(!StringUtils.isBlankOrNull(sender) && "".equals(sender.trim())){
					String msg = sm.getMessageBody();
					// extractDigits keeps only the digits of the body. Each matching message
					// overwrites the field, so the last one processed wins.
					activity.verifyCodeEdit.setText(StringUtils.extractDigits(msg));
				}
			}
			
		}
	}
	
	final RegiestOrFindPswActivity activity;
	
	RegiestSmsReceiver(RegiestOrFindPswActivity activity){
		this.activity = activity;
	}

}
