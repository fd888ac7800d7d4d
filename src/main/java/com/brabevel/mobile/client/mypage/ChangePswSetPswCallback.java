/*
 * Handles the server's answer to setting a new password. On success it stores the value, posts
 * PasswordChangedEvent on the default EventBus, shows a success toast and finishes the activity.
 * On failure it shows the server message if one is given, otherwise a default failure prompt.
 */
package com.brabevel.mobile.client.mypage;

import com.brabevel.mobile.callback.ResultCallback;
import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.event.PasswordChangedEvent;
import com.brabevel.mobile.core.util.SharedPrefsUtils;
import com.brabevel.mobile.core.util.StringUtils;
import com.brabevel.mobile.core.widget.YYToast;
import com.brabevel.mobile.http.bean.CommonResponse;

import de.greenrobot.event.EventBus;

class ChangePswSetPswCallback implements ResultCallback {
	@Override
	public void callback(int code, String phonenumber, String regAddress, Object result) {
		activity.loadingGone();
		if (code == 0) {// success
			// The value stored is the newPsw given to the constructor, not anything taken from the
			// result.
			SharedPrefsUtils.putString("loginPhone", newPsw);
			EventBus.getDefault().post(new PasswordChangedEvent());
			YYToast.showNormalShortToast(R.string.find_psw_set_new_pst_success_prompt);
			// The activity finishes only after the event is posted and the toast is shown.
			activity.finish();
		} else {// fail
			// A blank message and a result that is not a CommonResponse both lead to the same
			// default failure prompt.
			if (result != null && result instanceof CommonResponse) {
				@SuppressWarnings("unchecked")
				CommonResponse<Object> r = (CommonResponse<Object>) result;
				if (!StringUtils.isBlankOrNull(r.getMsg())) {
					YYToast.showNormalShortToast(r.getMsg());
				} else {
					YYToast.showNormalShortToast(R.string.find_psw_set_new_pst_fail_prompt);
				}
			} else {
				YYToast.showNormalShortToast(R.string.find_psw_set_new_pst_fail_prompt);
			}
		}
	}

	final ChangePswActivity activity;
	/**
	 * The password submitted with the request, kept so that the success branch can persist it.
	 */
	final String newPsw;

	ChangePswSetPswCallback(ChangePswActivity activity, String newPsw) {
		this.activity = activity;
		this.newPsw = newPsw;
	}
}
