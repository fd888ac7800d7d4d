/*
 * Handles the reply to the request sent by CancelConfirmListener for an order row. Success needs a
 * CommonResponse, status "0" and which equal to 0; it then shows the complain success toast and
 * broadcasts the complain action through the application context of the adapter's context. Every
 * other outcome shows the complain failure toast, and the list itself is not changed here.
 */
package com.brabevel.mobile.client.orders.adapter;

import android.content.Intent;

import com.brabevel.mobile.callback.ResultCallback;
import com.brabevel.mobile.client.R;
import com.brabevel.mobile.core.widget.YYToast;
import com.brabevel.mobile.http.bean.CommonResponse;

/**
 * 投诉回调
 * */
class CancelOrderCallback implements ResultCallback {
    /**
     * Reached only to get the adapter's context for the broadcast.
     */
    final CancelConfirmListener confirmListener;

    CancelOrderCallback(CancelConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    @Override
    public void callback(int which, String url, String path, Object result) {
        if (null != result && result instanceof CommonResponse) {//请求成功
            // Any status other than "0" shows the failure toast.
            if ("0".equals(((CommonResponse) result).getStatus())) {
                if (which == 0) {//解析成功
                    YYToast.showNormalShortToast(R.string.doctor_complain_success);
                    Intent intent = new Intent("com.brabevel.client.complain");//发个通知
                    confirmListener.cancelClickListener.adapter.context.getApplicationContext().sendBroadcast(intent);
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
