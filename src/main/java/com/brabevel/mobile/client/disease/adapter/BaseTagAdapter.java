/*
 * Abstract list adapter base that stores a selected position and redraws the list each time it
 * changes.
 */
package com.brabevel.mobile.client.disease.adapter;

import android.widget.BaseAdapter;

public abstract class BaseTagAdapter extends BaseAdapter
{
    public int mSelPosition = 0;

    public void notifyDiseaseTagList(int currentPosition)
    {
        mSelPosition = currentPosition;
        notifyDataSetChanged();
    }

}
