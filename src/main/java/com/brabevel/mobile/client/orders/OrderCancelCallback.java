/*
 * Handles the cancel-order response. The loading indicator is hidden first. A success status then
 * shows a toast, broadcasts and closes the screen, while any other outcome shows a toast.
 */
package com.brabevel.mobile.client.orders;

import android.content.Intent;

import com.brabevel.mobile.callback.ResultCallback;
import com.brabevel.mobile.client.R;
import com.brabevel.mobile.core.widget.YYToast;
import com.brabevel.mobile.http.bean.CommonResponse;

class OrderCancelCallback implements ResultCallback {
	final OrderCalcleActivity activity;

	OrderCancelCallback(OrderCalcleActivity activity) {
		this.activity = activity;
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	public void callback(int resultCode, String apiErrCode, String errorMessage, Object result) {
		activity.loadingGone();

		if (result!=null && result instanceof CommonResponse) {

			CommonResponse commonResponse = (CommonResponse) result;

			// 0 表示请求成功
			if (resultCode == 0) {
				// Success needs both a result code of 0 and a body status of "0"; otherwise the
				// server's msg is shown as it stands.
				String status = commonResponse.getStatus();
				String msg = commonResponse.getMsg();
				if ("0".equals(status)) {
					YYToast.showNormalShortToast(R.string.doctor_order_cancle_success_message);

					// Broadcasts "com.brabevel.client.orderCancle" before finishing, so registered
					// receivers can refresh.
					Intent intent = new Intent("com.brabevel.client.orderCancle");
					activity.sendBroadcast(intent);

					activity.finish();
				}else{
					YYToast.showNormalShortToast(msg);
				}
			} else {
				YYToast.showNormalShortToast(commonResponse.getMsg());
			}
		} else {
			// A null result or one that is not a CommonResponse carries no message, so a fixed
			// failure text is used.
			YYToast.showNormalShortToast(R.string.order_detail_cancel_fail_prompt);
		}
	}
}
