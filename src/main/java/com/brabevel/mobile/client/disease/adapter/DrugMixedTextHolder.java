/*
 * Holds the single text view of a DrugMixedAdapter text row, kept as that row's tag.
 */
package com.brabevel.mobile.client.disease.adapter;

import android.widget.TextView;

/**
 * DrugMixedAdapter中文字条目的holder
 */
class DrugMixedTextHolder {

    TextView contentTv;

    final DrugMixedAdapter owner;

    DrugMixedTextHolder(DrugMixedAdapter owner) {
        this.owner = owner;
    }
}
