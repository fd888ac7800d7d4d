/*
 * Click handler for an order row's evaluate button. It logs the booking_toevaluate analytics
 * event, then opens the doctor evaluation screen for the doctor id in the button tag and this
 * order's id.
 */
package com.brabevel.mobile.client.orders.adapter;

import android.view.View;

import com.umeng.analytics.MobclickAgent;
import com.brabevel.mobile.client.jump.navigation.JumpHelper;
import com.brabevel.mobile.client.orders.beans.DocOrder;

/**
 * 评价监听器
 * */
class EvaluateClickListener implements View.OnClickListener {
    final OrderListAdapter adapter;
    final DocOrder order;

    EvaluateClickListener(OrderListAdapter adapter, DocOrder order) {
        this.adapter = adapter;
        this.order = order;
    }

    @Override
    public void onClick(View v) {
        MobclickAgent.onEvent(adapter.context, "booking_toevaluate");
        // The event above is logged even when a null tag stops the jump.
        if (null != v.getTag()) {//非空判断
            JumpHelper.jumpToDoctorEvaluate(adapter.context, "MyOrderAdapter", v.getTag().toString(), order.getOrderId());
        }
    }

}
