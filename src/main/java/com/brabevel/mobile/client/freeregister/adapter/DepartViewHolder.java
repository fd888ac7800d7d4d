/*
 * Caches the name TextView of one DepartAdapter row and is kept as that row view's tag.
 */
package com.brabevel.mobile.client.freeregister.adapter;

import android.widget.TextView;

class DepartViewHolder {
    final DepartAdapter adapter;
    TextView officeNameText;
    DepartViewHolder(DepartAdapter adapter) {
        this.adapter = adapter;
    }
}
