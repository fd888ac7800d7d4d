/*
 * When the dialog is confirmed, shares the loaded doctor through WXShareUtil.shareWXFriendClub
 * with the doctor's share content and share image. It relies on activity.doctor having been set by
 * DoctorDetailCallback.
 */
package com.brabevel.mobile.client.finddoctor;

import com.brabevel.mobile.client.dialog.OnConfirmListener;
import com.brabevel.mobile.client.wxapi.WXShareUtil;

class ShareConfirmListener  implements OnConfirmListener {

	final DoctorDetailActivity activity;

	ShareConfirmListener (DoctorDetailActivity a) {
		this.activity = a;
	}

	@Override
	public void onConfirmClick(String content) {
		WXShareUtil.shareWXFriendClub("", activity.doctor.getShareContent(), activity.doctor.getShareImage(), activity.doctor.getShareImage());
	}

	
	
	
}
