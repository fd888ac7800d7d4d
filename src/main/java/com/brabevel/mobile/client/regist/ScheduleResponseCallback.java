/*
 * Receives the schedule reply for RegistDetailActivity. It always hides the loading dialog; then,
 * for result code 0 with a CommonResponse holding data, it stores the response and its schedule on
 * the activity, enables the submit button and binds the schedule list.
 */
package com.brabevel.mobile.client.regist;

import com.brabevel.mobile.callback.ResultCallback;
import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.regist.bean.RegistSchedule;
import com.brabevel.mobile.core.widget.YYToast;
import com.brabevel.mobile.http.bean.CommonResponse;

/**
 * 获取排班信息的回调
 */
final class ScheduleResponseCallback implements ResultCallback {

	final RegistDetailActivity activity;

	ScheduleResponseCallback(RegistDetailActivity ac) {
		this.activity = ac;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void callback(int resultCode, String errorCode, String msg, Object data) {
		activity.loadingGone();
		if (resultCode == 0 && data != null
				&& data instanceof CommonResponse) {
			activity.scheduleResponse = (CommonResponse<RegistSchedule>) data;
			if (activity.scheduleResponse != null
					&& activity.scheduleResponse.getData() != null) {
				activity.appointBtn.setEnabled(true);
				activity.schedule = activity.scheduleResponse.getData();
				activity.bindSchedules();
			} else {
				// A reply without data, like every other failed outcome, shows the same failure
				// toast and leaves the button and list untouched.
				YYToast.showNormalShortToast(R.string.public_info_get_data_fail_prompt);
			}
		} else {
			YYToast.showNormalShortToast(R.string.public_info_get_data_fail_prompt);
		}
	}
}
