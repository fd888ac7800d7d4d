/*
 * Keeps one selected index, starting at 0, and refreshes the attached view through
 * notifyDataSetChanged whenever it is set.
 */
package com.brabevel.mobile.client.disease.adapter;

import android.widget.BaseAdapter;

/**
 * 可选Adapter，限定一次只能选择一个item
 *
 */
public abstract class SelectableAdapter extends BaseAdapter
{

    public int selectedPosition = 0;

    public void setSelectedPosition(int position)
    {
        selectedPosition = position;
        notifyDataSetChanged();
    }

}
