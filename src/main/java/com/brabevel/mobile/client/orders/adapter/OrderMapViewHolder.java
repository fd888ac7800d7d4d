/*
 * Holds the four views of one progress row so OrderMapAdapter.getView looks them up once per
 * inflated row.
 */
package com.brabevel.mobile.client.orders.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class OrderMapViewHolder {
    final OrderMapAdapter adapter;
    ImageView leftImage;
    ImageView rightImage;
    ImageView midImage;
    TextView textView;

    OrderMapViewHolder(OrderMapAdapter adapter) {
        this.adapter = adapter;
    }
}
