/*
 * Caches the image view and info text view of one DrugStoreImageTextAdapter row, along with that
 * adapter.
 */
package com.brabevel.mobile.client.disease.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ImageTextViewHolder
{
    ImageView imageView;

    TextView nameView;

    final DrugStoreImageTextAdapter adapter;

    ImageTextViewHolder(DrugStoreImageTextAdapter adapter)
    {
        this.adapter = adapter;
    }
}
