/*
 * Caches the single image view of one DrugStoreImageAdapter row with its adapter.
 */
package com.brabevel.mobile.client.disease.adapter;

import android.widget.ImageView;

class ImageViewHolder
{
    ImageView imageView;

    final DrugStoreImageAdapter adapter;

    ImageViewHolder(DrugStoreImageAdapter adapter)
    {
        this.adapter = adapter;
    }
}
