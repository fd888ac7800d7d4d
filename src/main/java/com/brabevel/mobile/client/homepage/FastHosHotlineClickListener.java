/*
 * Click handler for a link in the activity's text: any click, whatever its text, opens the
 * call-confirm dialog for one fixed hotline number.
 */
package com.brabevel.mobile.client.homepage;

import com.brabevel.mobile.core.widget.linkbuilder.Link.OnClickListener;
import com.brabevel.mobile.client.jump.navigation.ConfirmDialogHelper;

class FastHosHotlineClickListener implements OnClickListener {

	final SubmitFastHosOperateActivity activity;

	FastHosHotlineClickListener(SubmitFastHosOperateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(String text) {
		ConfirmDialogHelper.showCallDialog(activity.context, "4000000000");
	}
}
