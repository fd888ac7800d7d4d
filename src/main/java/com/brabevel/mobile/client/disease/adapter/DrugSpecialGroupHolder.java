/*
 * Holds the FlowLayout into which DrugMixedAdapter adds one icon per group bean on each bind.
 */
package com.brabevel.mobile.client.disease.adapter;

import com.brabevel.mobile.client.widget.FlowLayout;

/**
 * DrugMixedAdapter中特殊群体条目的holder
 */
class DrugSpecialGroupHolder {

    FlowLayout flowLayout;

    final DrugMixedAdapter owner;

    DrugSpecialGroupHolder(DrugMixedAdapter owner) {
        this.owner = owner;
    }
}
