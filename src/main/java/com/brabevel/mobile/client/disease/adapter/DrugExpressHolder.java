/*
 * Caches the three rating bars and the review, reviewer and time text views of one review row for
 * DrugExpressAdapter.
 */
package com.brabevel.mobile.client.disease.adapter;

import android.widget.RatingBar;
import android.widget.TextView;

class DrugExpressHolder {

    RatingBar effectRb;

    RatingBar sideEffectRb;

    RatingBar priceRb;

    TextView detailTv;

    TextView userTv;

    TextView evaluateTimeTv;

    final DrugExpressAdapter owner;

    DrugExpressHolder(DrugExpressAdapter owner) {
        this.owner = owner;
    }
}
