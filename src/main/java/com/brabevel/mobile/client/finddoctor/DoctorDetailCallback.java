/*
 * Handles the doctor-detail request result. A successful CommonResponse that carries data is
 * stored on the activity along with its doctor and specialize links, sharing is enabled, and the
 * views are refreshed. Any other outcome shows a fetch-failure toast.
 */
package com.brabevel.mobile.client.finddoctor;

import com.brabevel.mobile.callback.ResultCallback;
import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.finddoctor.bean.DoctorBean;
import com.brabevel.mobile.core.widget.YYToast;
import com.brabevel.mobile.http.bean.CommonResponse;

class DoctorDetailCallback implements ResultCallback {
	final DoctorDetailActivity activity;

	DoctorDetailCallback(DoctorDetailActivity a) {
		this.activity = a;
	}

	public void callback(int type, String code, String desc, Object obj) {
		// The loading indicator is hidden before any check, so it goes away on failure paths too.
		activity.loadingGone();
		if (type == 0 && obj != null && obj instanceof CommonResponse) {
			activity.response = (CommonResponse<DoctorBean>) obj;
			if (activity.response != null && activity.response.getData() != null) {
				// Sharing is enabled only once a doctor is present, because ShareListener and
				// ShareConfirmListener read activity.doctor.
				activity.shareButton.setEnabled(true);
				activity.doctor = activity.response.getData();
				activity.specializeLinks = activity.doctor.getSpecializeLinks();
				activity.updateViews();
			}
			else {
				YYToast.showNormalShortToast(R.string.public_info_get_data_fail_prompt);
			}
		}
		else {
			YYToast.showNormalShortToast(R.string.public_info_get_data_fail_prompt);
		}
	}

}
