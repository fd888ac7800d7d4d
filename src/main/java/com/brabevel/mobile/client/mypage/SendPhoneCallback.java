/*
 * Handles the result of sending a verification message for a phone number. On success it confirms
 * with a toast and jumps to the change-password screen, passing this activity's class name as the
 * source tag and the phone number. On failure it shows the server's message or a default
 * send-failure prompt.
 */
package com.brabevel.mobile.client.mypage;

import com.brabevel.mobile.callback.ResultCallback;
import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.jump.navigation.JumpHelper;
import com.brabevel.mobile.core.util.StringUtils;
import com.brabevel.mobile.core.widget.YYToast;
import com.brabevel.mobile.http.bean.CommonResponse;

class SendPhoneCallback implements ResultCallback {
	@Override
	public void callback(int code, String phonenumber, String regAddress, Object result) {
		activity.loadingGone();
		if(code == 0) {//success
			YYToast.showNormalShortToast(R.string.regiest_msg_send_success_prompt);
			
			// The phone given to the constructor is passed on, so the next screen receives the
			// number that was submitted.
			JumpHelper.jumpToChangePsw(activity.context, SendPhoneActivity.class.getSimpleName(), phone);
		}else {//fail
			// A result that is not a CommonResponse, or one with a blank message, falls back to
			// the generic send-failure string.
			String msg = null;
			if(result != null && result instanceof CommonResponse) {
				@SuppressWarnings("unchecked")
				CommonResponse<Object> r = (CommonResponse<Object>) result;
				msg = r.getMsg();
			}
			if(!StringUtils.isBlankOrNull(msg)) {
				YYToast.showNormalShortToast(msg);
			}else {
				YYToast.showNormalShortToast(R.string.regiest_msg_send_fail_prompt);
			}

		}
	}
	
	final SendPhoneActivity activity;
	final String phone;
	
	SendPhoneCallback(SendPhoneActivity activity, String phone){
		this.activity = activity;
		this.phone = phone;
	}
}
