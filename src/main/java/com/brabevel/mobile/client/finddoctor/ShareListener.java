/*
 * Shares the loaded doctor through WXShareUtil.shareWXFriend with its share content and image. It
 * needs activity.doctor, which is set before sharing is enabled.
 */
package com.brabevel.mobile.client.finddoctor;

import com.brabevel.mobile.client.dialog.OnActionListener;
import com.brabevel.mobile.client.wxapi.WXShareUtil;

class ShareListener  implements OnActionListener {

	final DoctorDetailActivity activity;

	ShareListener (DoctorDetailActivity a) {
		this.activity = a;
	}

	@Override
	public void execute() {
		WXShareUtil.shareWXFriend("", activity.doctor.getShareContent(), activity.doctor.getShareImage(), activity.doctor.getShareImage());
	}

 
	
}
