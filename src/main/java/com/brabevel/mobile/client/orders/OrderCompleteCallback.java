/*
 * Handles the server reply to marking an order complete from the detail screen. Unlike the
 * complaint reply, it does not check the status field. Any CommonResponse with which equal to 0
 * counts as done: it shows a prompt, broadcasts the orderComplete action and reloads the detail.
 */
package com.brabevel.mobile.client.orders;

import android.content.Intent;

import com.brabevel.mobile.callback.ResultCallback;
import com.brabevel.mobile.client.R;
import com.brabevel.mobile.core.util.StringUtils;
import com.brabevel.mobile.core.widget.YYToast;
import com.brabevel.mobile.http.bean.CommonResponse;

/**
 * 订单完成回调
 * */
class OrderCompleteCallback implements ResultCallback {
    final OrderDetailActivity activity;

    OrderCompleteCallback(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callback(int which, String url, String path, Object result) {
        // Hidden first so the loading indicator goes away on every outcome, including a null
        // result.
        activity.loadingGone();
        if (null != result && result instanceof CommonResponse) {//请求成功
            if (which == 0) {//解析成功
                YYToast.showNormalShortToast(R.string.order_detail_complete_and_update_prompt);
                Intent intent = new Intent("com.brabevel.client.orderComplete");//发个通知
                activity.sendBroadcast(intent);
                activity.refreshOrderDetail();
            } else {//解析失败
                // Prefers the server's own message; a null or blank one falls back to the local
                // fail prompt.
                String msg = ((CommonResponse) result).getMsg();
                YYToast.showNormalShortToast(StringUtils.isBlankOrNull(msg) ? activity.context.getString(R.string.order_detail_complete_fail_prompt) : msg);
            }
        } else {//请求失败
            YYToast.showNormalShortToast(R.string.order_detail_complete_fail_prompt);
        }
    }
}
