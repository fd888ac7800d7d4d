/*
 * Caches a row's name, count and arrow views, so recycled hospital rows skip repeated lookups.
 */
package com.brabevel.mobile.client.basedatas.citydatas.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class HospitalViewHolder{
    final HospitalListAdapter adapter;

    TextView nameView;
    TextView countView;
    ImageView arrowView;

    HospitalViewHolder(HospitalListAdapter adapter){
        this.adapter = adapter;
    }
}
