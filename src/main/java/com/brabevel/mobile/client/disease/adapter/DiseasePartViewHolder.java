/*
 * Caches the name and image views of one DiseasePartAdapter row, plus the owning adapter.
 */
package com.brabevel.mobile.client.disease.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class DiseasePartViewHolder
{
    TextView textView;

    ImageView imageView;

    final DiseasePartAdapter adapter;

    DiseasePartViewHolder(DiseasePartAdapter adapter)
    {
        this.adapter = adapter;
    }
}
