/*
 * Holds a tag row's TextView so a recycled row skips the view lookup.
 */
package com.brabevel.mobile.client.disease.adapter;

import android.widget.TextView;

class TagViewHolder {
    TextView tagText;
    final DrugStoreTagAdapter adapter;

    TagViewHolder(DrugStoreTagAdapter adapter) {
        this.adapter = adapter;
    }
}
