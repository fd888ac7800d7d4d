/*
 * Caches the name, rating, price, standard, company and image views of one DrugStoreCertAdapter
 * row, stored as the view's tag.
 */
package com.brabevel.mobile.client.disease.adapter;

import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

class DrugStoreCertHolder {

    TextView nameTv;

    RatingBar effectRb;

    TextView priceTv;

    TextView standardTv;

    TextView companyTv;

    ImageView imageView;

    final DrugStoreCertAdapter owner;

    DrugStoreCertHolder(DrugStoreCertAdapter owner) {
        this.owner = owner;
    }
}
