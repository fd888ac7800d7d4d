/*
 * Stores the office list from a successful reply on the fragment, then always calls showOffices. A
 * failed or empty reply therefore redraws with whatever officeList already held.
 */
package com.brabevel.mobile.client.homepage;

import com.brabevel.mobile.callback.ResultCallback;
import com.brabevel.mobile.client.finddoctor.bean.OfficeAllBean;
import com.brabevel.mobile.http.bean.CommonResponse;

class OfficeListCallback implements ResultCallback {
	final HomePageFragment fragment;

	OfficeListCallback(HomePageFragment fragment) {
		this.fragment = fragment;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void callback(int status, String errMessage, String source, Object object) {
		if (status == 0 && object != null && object instanceof CommonResponse) {
			CommonResponse<OfficeAllBean> data = (CommonResponse<OfficeAllBean>) object;
			if (data.getData() != null) {
				// A null list in the payload is assigned as it is.
				fragment.officeList = data.getData().getList();
			}
		}
		fragment.showOffices();
	}
}
