/*
 * Dialog listener that opens the order detail screen for the order id it was built with, using the
 * context from ContextHolder and the source tag "wxf".
 */
package com.brabevel.mobile.client.orders;

import android.view.View;

import com.brabevel.mobile.client.jump.navigation.JumpHelper;
import com.brabevel.mobile.core.util.ContextHolder;
import com.brabevel.mobile.core.util.DialogClickListener;

/**
 * 确认对话框监听器
 * */
class OrderDetailConfirmListener implements DialogClickListener {
    final OrderDetailActivity$OrderDetailReceiver receiver;
    final String orderId;

    OrderDetailConfirmListener(OrderDetailActivity$OrderDetailReceiver receiver, String orderId) {
        this.receiver = receiver;
        this.orderId = orderId;
    }

    /**
     * Clicks reported by index do nothing; only the View variant navigates.
     */
    @Override
    public void confirmClick(int which) {
    }

    @Override
    public void confirmClick(View v) {
        JumpHelper.jumpToOrderDetail(ContextHolder.getContext(), "wxf", orderId);
    }

}
