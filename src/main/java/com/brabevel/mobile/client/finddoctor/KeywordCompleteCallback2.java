/*
 * Runs the suggestion flow for SearchActivity2. A successful CommonListResponse fills the shared
 * popup anchored to searchLayout, and a KeywordSelectListener handles the pick.
 */
package com.brabevel.mobile.client.finddoctor;

import com.brabevel.mobile.callback.ResultCallback;
import com.brabevel.mobile.client.finddoctor.bean.KeywordCompleteBean;
import com.brabevel.mobile.client.finddoctor.widget.KeywordCompletePopWindow;
import com.brabevel.mobile.http.bean.CommonListResponse;

import java.util.List;

class KeywordCompleteCallback2   implements ResultCallback {

	final SearchActivity2 activity;
	final String keyword;
	
	KeywordCompleteCallback2(SearchActivity2  a,String k) {
		activity = a;
		this.keyword = k;
	}

	@Override
	public void callback(int type, String code, String desc, Object obj) {

		if (type == 0 && obj != null && obj instanceof CommonListResponse) {
			CommonListResponse<KeywordCompleteBean> response = (CommonListResponse<KeywordCompleteBean>) obj;
			List<KeywordCompleteBean> set = response.getData();
			// The listener holds this callback, and through it reaches the activity when a
			// suggestion is chosen later.
			KeywordCompletePopWindow.getInstance().showListLayout(activity.searchLayout, set,keyword,new KeywordSelectListener(this));
		}
	}

}
