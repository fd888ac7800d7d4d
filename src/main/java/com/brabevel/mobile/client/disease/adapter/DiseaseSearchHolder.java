/*
 * Caches the name, symptom, company and image views of one search-result row so that recycled rows
 * skip findViewById lookups.
 */
package com.brabevel.mobile.client.disease.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class DiseaseSearchHolder {

    TextView keywordTv;
    TextView contentTv;
    TextView companyTv;
    ImageView drugImage;

    final DiseaseSearchListAdapter owner;

    DiseaseSearchHolder(DiseaseSearchListAdapter owner) {
        this.owner = owner;
    }
}
