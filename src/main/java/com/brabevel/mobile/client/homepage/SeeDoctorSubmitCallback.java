/*
 * Handles the reply to a see-doctor request. After hiding the loading view it closes the activity
 * on body status "0". Otherwise it toasts a failure and leaves the form open for another try.
 */
package com.brabevel.mobile.client.homepage;

import com.brabevel.mobile.callback.ResultCallback;
import com.brabevel.mobile.client.R;
import com.brabevel.mobile.core.widget.YYToast;
import com.brabevel.mobile.http.bean.CommonResponse;

class SeeDoctorSubmitCallback implements ResultCallback {
	final SeeDoctorNeedActivity activity;

	SeeDoctorSubmitCallback(SeeDoctorNeedActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callback(int status, String errMessage, String source, Object object) {
		activity.loadingGone();

		// 服务器请求方式：成功返回后的业务逻辑
		if (status == 0 && object != null && object instanceof CommonResponse) {
			CommonResponse b = (CommonResponse) object;
			String str = b.getStatus();
			// A request that reached the server can still be rejected; only body status "0" counts
			// as submitted.
			if (str.equals("0")) {// 提交成功
				YYToast.showNormalShortToast(R.string.submit_sucess);
				activity.finish();
			} else {
				YYToast.showNormalShortToast(R.string.submit_fail);
			}
		} else {
			// 服务器请求失败或者object拿到不是预期的结果
			YYToast.showNormalShortToast(R.string.public_info_get_data_fail_prompt);
		}
	}

}
