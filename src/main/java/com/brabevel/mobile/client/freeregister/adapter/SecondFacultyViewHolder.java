/*
 * Caches the name TextView of one SecondFacultyAdapter row and is kept as that row's tag.
 */
package com.brabevel.mobile.client.freeregister.adapter;

import android.widget.TextView;

class SecondFacultyViewHolder {
    final SecondFacultyAdapter adapter;
    TextView officeNameText;
    SecondFacultyViewHolder(SecondFacultyAdapter adapter) {
        this.adapter = adapter;
    }
}
