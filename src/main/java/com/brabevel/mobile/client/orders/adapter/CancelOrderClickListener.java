/*
 * Click handler for an order row's complain button: it opens the complain dialog for its order,
 * with a CancelConfirmListener to act on confirmation.
 */
package com.brabevel.mobile.client.orders.adapter;

import android.view.View;

import com.brabevel.mobile.client.dialog.DialogFactory;
import com.brabevel.mobile.client.orders.beans.DocOrder;

/**
 * 投诉按钮监听器
 * */
class CancelOrderClickListener implements View.OnClickListener {
    final OrderListAdapter adapter;
    final DocOrder order;

    CancelOrderClickListener(OrderListAdapter adapter, DocOrder order) {
        this.adapter = adapter;
        this.order = order;
    }

    @Override
    public void onClick(View v) {
        // The tag holds the row's doctor id; with none, the click does nothing.
        if (null != v.getTag()) {//非空判断
            DialogFactory.createComplainDialog(adapter.context, order.getOrderId(), new CancelConfirmListener(this));
        }
    }

}
