/*
 * Caches the image and name views of one DiseaseGroupAdapter row, plus the owning adapter.
 */
package com.brabevel.mobile.client.disease.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class DiseaseGroupViewHolder
{
    ImageView imageView;

    TextView nameView;

    final DiseaseGroupAdapter adapter;

    DiseaseGroupViewHolder(DiseaseGroupAdapter adapter)
    {
        this.adapter = adapter;
    }
}
