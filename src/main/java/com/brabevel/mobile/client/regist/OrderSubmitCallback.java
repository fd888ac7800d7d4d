/*
 * Handles the reply to the booking request sent by RegistDetailActivity.submitAppointment. It
 * first hides the activity's loading dialog, and on result code 0 it shows a success toast and
 * opens the order detail page for the returned order.
 */
package com.brabevel.mobile.client.regist;

import com.brabevel.mobile.callback.ResultCallback;
import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.jump.navigation.JumpHelper;
import com.brabevel.mobile.client.orders.beans.DocOrder;
import com.brabevel.mobile.core.util.StringUtils;
import com.brabevel.mobile.core.widget.YYToast;
import com.brabevel.mobile.http.bean.CommonResponse;

/**
 * 提交预约单回调
 */
final class OrderSubmitCallback implements ResultCallback {

	final RegistDetailActivity activity;

	OrderSubmitCallback(RegistDetailActivity ac) {
		this.activity = ac;
	}

	@Override
	public void callback(int resultCode, String errorCode, String msg, Object data) {
		activity.loadingGone();
		if (resultCode == 0) {
			// 提交成功，跳转到订单详情页
			YYToast.showNormalShortToast(R.string.regist_detail_submit_ok);
			DocOrder d = (DocOrder) ((CommonResponse<?>) data).getData();
			// Without an order in the reply, only the toast appears and the user stays on the
			// booking page.
			if (d != null) {
				JumpHelper.jumpToOrderDetail(activity.context, "RegistDetailActivity", d.getOrderId());
			}

		} else {
			// On failure, the server's message is shown when the data is a CommonResponse with a
			// non-blank message; otherwise the generic failure string is shown.
			String prompt = null;
			if(data!=null){
				if(data instanceof CommonResponse)
				prompt=((CommonResponse<?>)data).getMsg();
			}
			if(!StringUtils.isBlankOrNull(prompt)){
				YYToast.showNormalShortToast(prompt);
			} else {
				YYToast.showNormalShortToast(R.string.regist_detail_submit_fail);
			}
		}
	}
	
}
