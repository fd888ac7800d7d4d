/*
 * Caches the text view of one DrugStoreTelAdapter row with that adapter.
 */
package com.brabevel.mobile.client.disease.adapter;

import android.widget.TextView;

class TextViewHolder
{
    TextView textView;

    final DrugStoreTelAdapter adapter;

    TextViewHolder(DrugStoreTelAdapter adapter)
    {
        this.adapter = adapter;
    }
}
