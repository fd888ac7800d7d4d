/*
 * Keeps the CheckedTextView of one reason row, stored as the row's view tag.
 */
package com.brabevel.mobile.client.orders.adapter;

import android.widget.CheckedTextView;

/**
 * 取消原因ViewHolder
 * */
class ReasonViewHolder {
    CheckedTextView reasonText;
    final ReasonListAdapter adapter;

    ReasonViewHolder(ReasonListAdapter adapter) {
        this.adapter = adapter;
    }
}
