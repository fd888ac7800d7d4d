/*
 * Handles the server reply to cancelling an order from the detail screen, in the same shape as the
 * complete reply. The loading indicator is hidden first and no status field is checked. A
 * CommonResponse with which equal to 0 shows a prompt, broadcasts the orderCancle action and
 * reloads the detail.
 */
package com.brabevel.mobile.client.orders;

import android.content.Intent;

import com.brabevel.mobile.callback.ResultCallback;
import com.brabevel.mobile.client.R;
import com.brabevel.mobile.core.util.StringUtils;
import com.brabevel.mobile.core.widget.YYToast;
import com.brabevel.mobile.http.bean.CommonResponse;

/**
 * 订单详情取消回调
 * */
class OrderDetailCancelCallback implements ResultCallback {
    final OrderDetailActivity activity;

    OrderDetailCancelCallback(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callback(int which, String url, String path, Object result) {
        activity.loadingGone();
        if (null != result && result instanceof CommonResponse) {
            if (which == 0) {
                YYToast.showNormalShortToast(R.string.order_detail_cancel_and_update_prompt);
                Intent intent = new Intent("com.brabevel.client.orderCancle");
                activity.sendBroadcast(intent);
                activity.refreshOrderDetail();
            } else {
                // A parse failure shows the server message when it is not blank, else the local
                // cancel-fail prompt; a null or non-CommonResponse result always gets the local
                // prompt.
                String msg = ((CommonResponse) result).getMsg();
                YYToast.showNormalShortToast(StringUtils.isBlankOrNull(msg) ? activity.context.getString(R.string.order_detail_cancel_fail_prompt) : msg);
            }
        } else {
            YYToast.showNormalShortToast(R.string.order_detail_cancel_fail_prompt);
        }
    }
}
