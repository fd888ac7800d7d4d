/*
 * Caches the grade and remaining-count TextViews of one FreeDoctorAdapter row so that recycled
 * rows skip findViewById.
 */
package com.brabevel.mobile.client.freeregister.adapter;

import android.widget.TextView;

class DoctorViewHolder {
    final FreeDoctorAdapter adapter;
    TextView gradeText;
    TextView restNumText;
    DoctorViewHolder(FreeDoctorAdapter adapter) {
        this.adapter = adapter;
    }
}
