/*
 * A TagListLayout that lists DiseaseTagBean items through a CheckTagAdapter and reports the tag id
 * of the chosen row to a DiseaseCallback. Binding a list selects row 0 and reports its id at once.
 * Later clicks and next or previous moves report through modifyChangeSelectItem.
 */
package com.brabevel.mobile.client.disease.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.brabevel.mobile.client.disease.adapter.CheckTagAdapter;
import com.brabevel.mobile.client.disease.callback.DiseaseCallback;
import com.brabevel.mobile.client.disease.beans.DiseaseTagBean;

import java.util.List;

public class CheckTagListLayout extends TagListLayout {

    private List<DiseaseTagBean> mTagList;

    public CheckTagListLayout(Context context) {
        super(context);
    }

    public CheckTagListLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Reports to the callback first and then updates the adapter highlight. pisition must be a
     * valid index into mTagList; for example, position 2 needs at least three tags.
     */
    @Override
    public void modifyChangeSelectItem(int pisition) {
        if (mCallBack != null)
            mCallBack.onValueSelected(mTagList.get(pisition).getTagId());
        mAdapter.setSelectedPosition(pisition);
    }

    /**
     * Rebinding resets mPosition to 0 but does not call setSelectedPosition. A null or empty list
     * still binds the adapter but reports nothing.
     */
    public void setContentByType(List<DiseaseTagBean> tagBeans, String type, DiseaseCallback callBack) {
        mTagList = tagBeans;
        mAdapter = new CheckTagAdapter(mContext, mTagList);
        mTagLv.setAdapter(mAdapter);
        mPosition = 0;
        mCallBack = callBack;
        if(mCallBack != null && mTagList != null && mTagList.size()>0) {
            mCallBack.onValueSelected(mTagList.get(0).getTagId());
        }
    }
}
