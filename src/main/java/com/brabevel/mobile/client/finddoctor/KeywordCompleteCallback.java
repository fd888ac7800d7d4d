/*
 * On a successful CommonListResponse, shows the keyword suggestions in the shared popup anchored
 * to the activity's loginNavigateLayout. It passes along the typed keyword and the activity itself
 * as the selection handler. Failures and other result types are ignored.
 */
package com.brabevel.mobile.client.finddoctor;

import com.brabevel.mobile.callback.ResultCallback;
import com.brabevel.mobile.client.finddoctor.bean.KeywordCompleteBean;
import com.brabevel.mobile.client.finddoctor.widget.KeywordCompletePopWindow;
import com.brabevel.mobile.http.bean.CommonListResponse;

import java.util.List;

class KeywordCompleteCallback   implements ResultCallback {

	final SearchActivity activity;
	final String keyword;

	KeywordCompleteCallback(SearchActivity a,String k) {
		activity = a;
		this.keyword = k;
	}

	@Override
	public void callback(int type, String code, String desc, Object obj) {

		if (type == 0 && obj != null && obj instanceof CommonListResponse) {
			CommonListResponse<KeywordCompleteBean> response = (CommonListResponse<KeywordCompleteBean>) obj;
			List<KeywordCompleteBean> set = response.getData();
			// getInstance returns one shared popup, so every call reuses the same window.
			KeywordCompletePopWindow.getInstance().showListLayout(activity.loginNavigateLayout, set,keyword,activity);
		}
	}

}
