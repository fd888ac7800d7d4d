/*
 * Caches the tag text view and recommend icon view of one DiseaseTagAdapter row, stored as the
 * row's tag.
 */
package com.brabevel.mobile.client.disease.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class DiseaseTagHolder {

    TextView tagTv;
    ImageView recommendIv;

    final DiseaseTagAdapter owner;

    DiseaseTagHolder(DiseaseTagAdapter owner) {
        this.owner = owner;
    }
}
