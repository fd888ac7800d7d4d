/*
 * Caches an office row's name, count and arrow views for reuse when rows are recycled.
 */
package com.brabevel.mobile.client.basedatas.citydatas.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class OfficeViewHolder{
    final OfficeListAdapter adapter;

    TextView nameView;
    TextView countView;
    ImageView arrowView;

    OfficeViewHolder(OfficeListAdapter adapter){
        this.adapter = adapter;
    }
}
