/*
 * Caches the name text view of one HotTagAdapter row with its adapter.
 */
package com.brabevel.mobile.client.disease.adapter;

import android.widget.TextView;

class HotTagViewHolder
{
    TextView nameView;

    final HotTagAdapter adapter;

    HotTagViewHolder(HotTagAdapter adapter)
    {
        this.adapter = adapter;
    }
}
