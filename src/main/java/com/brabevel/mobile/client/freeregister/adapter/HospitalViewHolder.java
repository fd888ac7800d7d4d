/*
 * Caches the name, grade-and-area, and time-and-distance TextViews of one HospitalListAdapter row,
 * and is stored as the row's tag.
 */
package com.brabevel.mobile.client.freeregister.adapter;

import android.widget.TextView;

class HospitalViewHolder {
    final HospitalListAdapter adapter;
    TextView nameText;
    TextView gradeText;
    TextView timeDistanceText;

    HospitalViewHolder(HospitalListAdapter adapter) {
        this.adapter = adapter;
    }
}
