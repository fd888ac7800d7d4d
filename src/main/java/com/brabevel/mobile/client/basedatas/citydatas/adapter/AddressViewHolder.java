/*
 * Caches a row's name, count and arrow views, so recycled address rows skip repeated lookups.
 */
package com.brabevel.mobile.client.basedatas.citydatas.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class AddressViewHolder{
    final AddressListAdapter adapter;

    TextView nameView;
    TextView countView;
    ImageView arrowView;

    AddressViewHolder(AddressListAdapter adapter){
        this.adapter = adapter;
    }
}
