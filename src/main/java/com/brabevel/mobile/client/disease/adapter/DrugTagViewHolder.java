/*
 * Caches the tag text view of one DrugTagAdapter row with its adapter.
 */
package com.brabevel.mobile.client.disease.adapter;

import android.widget.TextView;

class DrugTagViewHolder
{
    TextView textView;

    final DrugTagAdapter adapter;

    DrugTagViewHolder(DrugTagAdapter adapter)
    {
        this.adapter = adapter;
    }
}
