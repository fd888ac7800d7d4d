/*
 * Caches a level row's name and arrow views for reuse when rows are recycled.
 */
package com.brabevel.mobile.client.basedatas.citydatas.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class LevelViewHolder{
    final LevelListAdapter adapter;

    TextView nameView;
    ImageView arrowView;

    LevelViewHolder(LevelListAdapter adapter){
        this.adapter = adapter;
    }
}
