package com.brabevel.mobile.client.disease.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Row view cache for OperateTagAdapter, holding its text and recommend image views.
 */
class OperateTagViewHolder
{
    TextView textView;

    ImageView recommendImage;

    final OperateTagAdapter adapter;

    OperateTagViewHolder(OperateTagAdapter adapter)
    {
        this.adapter = adapter;
    }
}
