/*
 * Holds the row views of one booking-date row: the date label and the morning, afternoon and
 * evening slots, cached as the row's tag.
 */
package com.brabevel.mobile.client.regist.date;

import android.widget.TextView;

class DateViewHolder {

    final RegistDateAdapter adapter;
    TextView dateText;
    TextView morningText;
    TextView afternoonText;
    TextView eveningText;

    DateViewHolder(RegistDateAdapter adapter) {
        this.adapter = adapter;
    }

}
