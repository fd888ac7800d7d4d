/*
 * Caches the text view of one PhoneDialogAdapter row with its adapter.
 */
package com.brabevel.mobile.client.disease.adapter;

import android.widget.TextView;

class PhoneViewHolder
{
    TextView textView;

    final PhoneDialogAdapter adapter;

    PhoneViewHolder(PhoneDialogAdapter adapter)
    {
        this.adapter = adapter;
    }
}
