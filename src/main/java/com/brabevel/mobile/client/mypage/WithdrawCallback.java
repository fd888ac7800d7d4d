/*
 * Handles the withdrawal submission result. A success code with an inner status of "0" opens the
 * withdrawal-result screen, broadcasts a cash intent and finishes the activity. Any other inner
 * status shows a cash-failure toast. A failure code shows the server message only when it is
 * non-blank.
 */
package com.brabevel.mobile.client.mypage;

import android.content.Intent;

import com.brabevel.mobile.callback.ResultCallback;
import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.jump.navigation.JumpHelper;
import com.brabevel.mobile.core.util.StringUtils;
import com.brabevel.mobile.core.widget.YYToast;
import com.brabevel.mobile.http.bean.CommonResponse;

class WithdrawCallback implements ResultCallback {
	@SuppressWarnings("unchecked")
	@Override
	public void callback(int code, String regCode, String regDesc, Object result) {
		activity.loadingGone();
		if (code == 0) {// success

			if (result != null && result instanceof CommonResponse) {
				CommonResponse<Object> response = (CommonResponse<Object>) result;

				// Both the transport code and the response's own status must indicate success
				// before the result screen opens.
				if (response.getStatus().equals("0")) {
					JumpHelper.jumpToWithdrawalResult(activity.context, activity.tag);
					// The broadcast uses a custom action string, so only receivers registered for
					// that exact action get it.
					Intent intent2 = new Intent("com.brabevel.client.cash");
					activity.sendBroadcast(intent2);
					activity.finish();

				} else {
					YYToast.showNormalShortToast(R.string.cash_fail);
				}
			}

		} else {// fail

			String msg = null;
			if (result != null && result instanceof CommonResponse) {
				CommonResponse<Object> r = (CommonResponse<Object>) result;
				msg = r.getMsg();
			}
			// Unlike the other callbacks, there is no default toast here. A blank message leaves
			// the user with no feedback.
			if (!StringUtils.isBlankOrNull(msg)) {
				YYToast.showNormalShortToast(msg);
			}
		}
	}

	final WithdrawCashActivity activity;

	WithdrawCallback(WithdrawCashActivity activity) {
		this.activity = activity;
	}
}
