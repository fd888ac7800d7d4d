/*
 * Holds the image view of one row so RegiestFormImgAdapter looks it up once per inflated row.
 */
package com.brabevel.mobile.client.orders.adapter;

import android.widget.ImageView;

class RegiestFormImgViewHolder {
    final RegiestFormImgAdapter adapter;
    ImageView imageView;

    RegiestFormImgViewHolder(RegiestFormImgAdapter adapter) {
        this.adapter = adapter;
    }
}
