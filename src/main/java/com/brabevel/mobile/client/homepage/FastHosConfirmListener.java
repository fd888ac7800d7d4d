/*
 * Links the confirm dialog to the order cancel: pressing confirm calls cancelOrder on the activity
 * and ignores the label passed in.
 */
package com.brabevel.mobile.client.homepage;

import com.brabevel.mobile.client.dialog.OnConfirmListener;

class FastHosConfirmListener implements OnConfirmListener {
	final SubmitFastHosOperateActivity activity;

	FastHosConfirmListener(SubmitFastHosOperateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onConfirmClick(String tmpLabel) {
		activity.cancelOrder();
	}
}
