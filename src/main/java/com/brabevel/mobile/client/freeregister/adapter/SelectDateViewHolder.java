/*
 * Caches the date and status TextViews of one SelectDateAdapter row and is kept as that row view's
 * tag.
 */
package com.brabevel.mobile.client.freeregister.adapter;

import android.widget.TextView;

class SelectDateViewHolder {
    final SelectDateAdapter adapter;
    TextView dateText;
    TextView statusText;

    SelectDateViewHolder(SelectDateAdapter adapter) {
        this.adapter = adapter;
    }
}
