/*
 * Row holder for PhoneAdapter, keeping the two text views of one phone row.
 */
package com.brabevel.mobile.client.hospital.adapter;

import android.widget.TextView;

class PhoneViewHolder {
    final PhoneAdapter adapter;

    TextView titleText,
            phoneText;

    PhoneViewHolder(PhoneAdapter adapter) {
        this.adapter = adapter;
    }
}
