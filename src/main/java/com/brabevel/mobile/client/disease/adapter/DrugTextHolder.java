/*
 * Caches the single text view of a DrugTextAdapter row.
 */
package com.brabevel.mobile.client.disease.adapter;

import android.widget.TextView;

/**
 * DrugTextAdapter中TextView的holder
 */
class DrugTextHolder {

    TextView contentTv;

    final DrugTextAdapter owner;

    DrugTextHolder(DrugTextAdapter owner) {
        this.owner = owner;
    }
}
