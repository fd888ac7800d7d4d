/*
 * A TagListLayout that shows DiseaseTagBean items through a DiseaseTagAdapter and passes the
 * selected row's tag id to a DiseaseCallback. Binding a list selects row 0 and reports its id
 * immediately. The base class drives later selections through modifyChangeSelectItem.
 */
package com.brabevel.mobile.client.disease.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.brabevel.mobile.client.disease.adapter.DiseaseTagAdapter;
import com.brabevel.mobile.client.disease.callback.DiseaseCallback;
import com.brabevel.mobile.client.disease.beans.DiseaseTagBean;

import java.util.List;

public class DiseaseTagListLayout extends TagListLayout {

    private List<DiseaseTagBean> mTagList;

    public DiseaseTagListLayout(Context context) {
        super(context);
    }

    public DiseaseTagListLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * pisition indexes mTagList, so it must be below the size of the bound list.
     */
    @Override
    public void modifyChangeSelectItem(int pisition) {
        if (mCallBack != null)
            mCallBack.onValueSelected(mTagList.get(pisition).getTagId());
        mAdapter.setSelectedPosition(pisition);
    }

    public void setContentByType(List<DiseaseTagBean> tagBeans, String type, DiseaseCallback callBack) {
        // Any exception is printed and swallowed. Fields assigned before the failure stay set, so
        // the widget can hold a new list with an old adapter or callback.
        try {
            mTagList = tagBeans;
            mAdapter = new DiseaseTagAdapter(mContext, mTagList);
            mTagLv.setAdapter(mAdapter);
            mPosition = 0;
            mCallBack = callBack;

            // Reporting row 0 here matches mPosition 0, so a later click on row 0 is ignored by
            // the base class.
            if (mCallBack != null && mTagList != null && mTagList.size() > 0) {
                mCallBack.onValueSelected(mTagList.get(0).getTagId());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
