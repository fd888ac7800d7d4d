/*
 * Fills the cancel screen's reason list from the server reply and adds a "其他" entry as the last
 * item. It hides the loading indicator on every outcome.
 */
package com.brabevel.mobile.client.orders;

import com.brabevel.mobile.callback.ResultCallback;
import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.finddoctor.bean.HotTagBean;
import com.brabevel.mobile.client.orders.adapter.ReasonListAdapter;
import com.brabevel.mobile.core.widget.YYToast;
import com.brabevel.mobile.http.bean.YYBaseBean;

class OrderCancelReasonLoadCallback implements ResultCallback {
	final OrderCalcleActivity activity;

	OrderCancelReasonLoadCallback(OrderCalcleActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callback(int resultCode, String apiErrCode, String errorMessage, Object result) {
		activity.loadingGone();

		if (resultCode==0 && result!=null  && result instanceof YYBaseBean) {
			HotTagBean hotTagBean = (HotTagBean) result;

			activity.reasonList = hotTagBean.getData();
			// Added after the server reasons so that it holds the last position, which onItemClick
			// relies on to show the text box.
			activity.reasonList.add("其他");
			activity.reasonAdapter = new ReasonListAdapter(activity.context, activity.reasonList);
			activity.reasonListView.setAdapter(activity.reasonAdapter);
		} else {
			YYToast.showNormalShortToast(R.string.disease_getbody_part_data_fail);
		}
	}
}
