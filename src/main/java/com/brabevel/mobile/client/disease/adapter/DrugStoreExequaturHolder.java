/*
 * Caches the name text view and image view of one DrugStoreExequaturAdapter row, stored as the
 * view's tag.
 */
package com.brabevel.mobile.client.disease.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class DrugStoreExequaturHolder {

    TextView nameTv;

    ImageView imageView;

    final DrugStoreExequaturAdapter owner;

    DrugStoreExequaturHolder(DrugStoreExequaturAdapter owner) {
        this.owner = owner;
    }
}
