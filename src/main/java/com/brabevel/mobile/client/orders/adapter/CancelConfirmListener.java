/*
 * Runs when the user confirms the dialog opened by an order row's complain button. With a network
 * it sends a request built from the order-cancel parameters for that row's order, and
 * CancelOrderCallback handles the reply. Without a network it only shows a no-network toast.
 */
package com.brabevel.mobile.client.orders.adapter;

import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.dialog.OnConfirmListener;
import com.brabevel.mobile.client.http.CommonDynamicHttpBaseParameter;
import com.brabevel.mobile.client.http.RequestParams;
import com.brabevel.mobile.client.orders.request.ComplainRequest;
import com.brabevel.mobile.core.util.NetworkMonitor;
import com.brabevel.mobile.core.widget.YYToast;

/**
 * 对话框确认监听器
 * */
class CancelConfirmListener implements OnConfirmListener {
    final CancelOrderClickListener cancelClickListener;

    CancelConfirmListener(CancelOrderClickListener cancelClickListener) {
        this.cancelClickListener = cancelClickListener;
    }

    @Override
    public void onConfirmClick(String et_str) {
        boolean isNet = NetworkMonitor.isNetworkAvailable();
        if (isNet) {
            ComplainRequest request = new ComplainRequest(cancelClickListener.adapter.context, new CancelOrderCallback(this));
            request.execute2(new CommonDynamicHttpBaseParameter(RequestParams.orderCancelParams(cancelClickListener.order.getOrderId())).copy());
        } else {
            YYToast.showNormalShortToast(R.string.public_info_no_net_normal_prompt);
        }
        // Runs right after the request is started, not after it completes, and refreshes the row
        // at adapter.position, the last position getView bound.
        cancelClickListener.adapter.loadOrderDetail(cancelClickListener.adapter.position);
    }
}
