/*
 * Caches the tag text view and recommend image of one CheckTagAdapter row, plus the owning
 * adapter.
 */
package com.brabevel.mobile.client.disease.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class CheckTagViewHolder
{
    TextView textView;

    ImageView recommendImage;

    final CheckTagAdapter adapter;

    CheckTagViewHolder(CheckTagAdapter adapter)
    {
        this.adapter = adapter;
    }
}
