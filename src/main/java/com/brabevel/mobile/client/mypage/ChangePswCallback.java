/*
 * Handles the result of the request that sends a verification message on the change-password
 * screen. The loading indicator is always hidden first. On success a confirmation toast appears.
 * On failure the countdown stops and a toast shows the server's message, or a default prompt if
 * there is none.
 */
package com.brabevel.mobile.client.mypage;

import com.brabevel.mobile.callback.ResultCallback;
import com.brabevel.mobile.client.R;
import com.brabevel.mobile.core.util.StringUtils;
import com.brabevel.mobile.core.widget.YYToast;
import com.brabevel.mobile.http.bean.CommonResponse;

class ChangePswCallback implements ResultCallback {
	@Override
	public void callback(int code, String phonenumber, String regAddress, Object result) {
		activity.loadingGone();
		if(code == 0) {//success
			YYToast.showNormalShortToast(R.string.regiest_msg_send_success_prompt);
		}else {//fail
			// The countdown is stopped only on failure, so on success it keeps running.
			activity.stopCountdown();
			
			String msg = null;
			// A result that is not a CommonResponse leaves msg null, which leads to the default
			// failure prompt.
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
	
	final ChangePswActivity activity;
	
	ChangePswCallback(ChangePswActivity activity){
		this.activity = activity;
	}
}
