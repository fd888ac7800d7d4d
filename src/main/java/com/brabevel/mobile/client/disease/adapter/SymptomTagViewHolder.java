/*
 * Caches the tag text view and recommend image of one SymptomTagAdapter row, with that adapter.
 */
package com.brabevel.mobile.client.disease.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class SymptomTagViewHolder
{
    TextView textView;

    ImageView recommendImage;

    final SymptomTagAdapter adapter;

    SymptomTagViewHolder(SymptomTagAdapter adapter)
    {
        this.adapter = adapter;
    }
}
