/*
 * Caches the hospital, faculty, date and remark TextViews of one RegisterDetailAdapter row, and is
 * kept as the row view's tag.
 */
package com.brabevel.mobile.client.freeregister.adapter;

import android.widget.TextView;

class RegisterDetailViewHolder {
    final RegisterDetailAdapter adapter;
    TextView hospitalText;
    TextView facultyText;
    TextView dateText;
    TextView remarkText;
    RegisterDetailViewHolder(RegisterDetailAdapter adapter) {
        this.adapter = adapter;
    }
}
