/*
 * A TagListLayout that lists DiseaseTagBean items through a SymptomTagAdapter and passes the
 * chosen row's tag id to a DiseaseCallback. Binding a new list selects row 0 and reports its id
 * immediately. Clicks and next or previous moves go through modifyChangeSelectItem.
 */
package com.brabevel.mobile.client.disease.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.brabevel.mobile.client.disease.adapter.SymptomTagAdapter;
import com.brabevel.mobile.client.disease.callback.DiseaseCallback;
import com.brabevel.mobile.client.disease.beans.DiseaseTagBean;

import java.util.List;

public class SymptomTagListLayout extends TagListLayout {

    private List<DiseaseTagBean> mTagList;

    public SymptomTagListLayout(Context context) {
        super(context);
    }

    public SymptomTagListLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Reports the id at pisition, then marks that row in the adapter. An index outside mTagList
     * throws before the highlight changes.
     */
    @Override
    public void modifyChangeSelectItem(int pisition) {
        if (mCallBack != null)
            mCallBack.onValueSelected(mTagList.get(pisition).getTagId());
        mAdapter.setSelectedPosition(pisition);
    }

    /**
     * Resets the selection to row 0 without calling setSelectedPosition. Nothing is reported when
     * there is no callback or the list is null or empty.
     */
    public void setContentByType(List<DiseaseTagBean> tagBeans, String type, DiseaseCallback callBack) {
        mTagList = tagBeans;
        mAdapter = new SymptomTagAdapter(mContext, mTagList);
        mTagLv.setAdapter(mAdapter);
        mPosition = 0;
        mCallBack = callBack;
        if(mCallBack != null && mTagList != null && mTagList.size()>0) {
            mCallBack.onValueSelected(mTagList.get(0).getTagId());
        }
    }
}
