/*
 * Handles the server reply to a complaint sent from the order detail screen. Success needs three
 * things together: a CommonResponse result, status "0" and which equal to 0. Only then does it
 * show the success toast, broadcast the complain action and ask the activity to reload the order.
 * Every other outcome shows the same failure toast and leaves the screen as it was.
 */
package com.brabevel.mobile.client.orders;

import android.content.Intent;

import com.brabevel.mobile.callback.ResultCallback;
import com.brabevel.mobile.client.R;
import com.brabevel.mobile.core.widget.YYToast;
import com.brabevel.mobile.http.bean.CommonResponse;

/**
 * 订单投诉回调
 * */
class OrderComplainCallback implements ResultCallback {
    final OrderDetailActivity activity;

    OrderComplainCallback(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callback(int which, String url, String path, Object result) {
        if (null != result && result instanceof CommonResponse) {//请求成功
            // Only status "0" counts as success. A CommonResponse with any other status shows the
            // failure toast.
            if ("0".equals(((CommonResponse) result).getStatus())) {
                if (which == 0) {//解析成功
                    YYToast.showNormalShortToast(R.string.doctor_complain_success);
                    // Any receiver registered for this action hears of the complaint before the
                    // detail is reloaded.
                    Intent intent = new Intent("com.brabevel.client.complain");//发个通知
                    activity.sendBroadcast(intent);
                    activity.refreshOrderDetail();
                } else {//解析失败
                    YYToast.showNormalShortToast(R.string.doctor_complain_fail);
                }
            } else {
                YYToast.showNormalShortToast(R.string.doctor_complain_fail);
            }
        } else {
            YYToast.showNormalShortToast(R.string.doctor_complain_fail);
        }

    }

}
