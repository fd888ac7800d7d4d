/*
 * Caches the name TextView of one OfficeNameAdapter row and is kept as that row's tag.
 */
package com.brabevel.mobile.client.freeregister.adapter;

import android.widget.TextView;

class OfficeNameViewHolder {
    final OfficeNameAdapter adapter;
    TextView officeNameText;
    OfficeNameViewHolder(OfficeNameAdapter adapter) {
        this.adapter = adapter;
    }
}
