/*
 * Handles the result of loading the symptom detail tag list: the loading indicator is hidden, and
 * when the code is 0 and the object is a CommonListResponse, its data is handed to the activity's
 * tag list layout.
 */
package com.brabevel.mobile.client.disease;

import com.brabevel.mobile.callback.ResultCallback;
import com.brabevel.mobile.core.log.Logger;
import com.brabevel.mobile.http.bean.CommonListResponse;

class SymptomDetailActivityCallback implements ResultCallback {
	final SymptomDetailActivity activity;

	SymptomDetailActivityCallback(SymptomDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callback(int code, String desc, String extra, Object object) {
		// Runs before the code check, so the indicator is hidden on failures too; a non-zero code
		// or another object type does nothing more.
		activity.loadingGone();
		if (code == 0) {
			if (object != null && object instanceof CommonListResponse) {
				CommonListResponse response = ((CommonListResponse) object);
				// Logs 0 when getData() is null rather than calling size() on it.
				Logger.debug(
						"SymptomDetailActivity",
						"---------------------size()---------------"
								+ (response.getData() == null ? 0 : response.getData().size()));
				// Selections are routed back through SymptomDetailContentCallback, which reaches
				// the activity via this callback.
				activity.tagListLayout.setContentByType(response.getData(),
						null, new SymptomDetailContentCallback(this));
			}
		}
	}
}
