/*
 * Holds the views of one order row, found once when getView inflates the row and stored as its tag
 * so that recycled rows reuse them.
 */
package com.brabevel.mobile.client.orders.adapter;

import android.widget.Button;
import android.widget.TextView;

import com.brabevel.mobile.client.widget.CircleImageView;
import com.brabevel.mobile.client.widget.RemindTimeLayout;

/**
 * 订单列表ViewHolder
 * */
class OrderViewHolder {
    Button rebookButton;
    Button evaluateButton;
    Button complainButton;
    TextView doctorNameText;
    TextView hospitalText;
    TextView statusText;
    TextView dateText;
    TextView priceText;
    RemindTimeLayout timerLayout;
    CircleImageView avatarImage;
    final OrderListAdapter adapter;
    OrderViewHolder(OrderListAdapter adapter) {
        this.adapter = adapter;
    }
}
