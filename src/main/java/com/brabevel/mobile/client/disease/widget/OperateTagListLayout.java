/*
 * A TagListLayout that lists DiseaseTagBean items through an OperateTagAdapter and hands the tag
 * id of the selected row to a DiseaseCallback. Binding a list selects row 0 and reports its id at
 * once. Clicks and next or previous moves report through modifyChangeSelectItem.
 */
package com.brabevel.mobile.client.disease.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.brabevel.mobile.client.disease.adapter.OperateTagAdapter;
import com.brabevel.mobile.client.disease.callback.DiseaseCallback;
import com.brabevel.mobile.client.disease.beans.DiseaseTagBean;

import java.util.List;

public class OperateTagListLayout extends TagListLayout {

    private List<DiseaseTagBean> mTagList;

    public OperateTagListLayout(Context context) {
        super(context);
    }

    public OperateTagListLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The callback is told first and the adapter highlight follows. The index must lie inside
     * mTagList.
     */
    @Override
    public void modifyChangeSelectItem(int pisition) {
        if (mCallBack != null)
            mCallBack.onValueSelected(mTagList.get(pisition).getTagId());
        mAdapter.setSelectedPosition(pisition);
    }

    /**
     * The type argument is unused. A null or empty list binds an adapter and resets the selection
     * but sends no report. An exception here is not caught.
     */
    public void setContentByType(List<DiseaseTagBean> tagBeans, String type, DiseaseCallback callBack) {
        mTagList = tagBeans;
        mAdapter = new OperateTagAdapter(mContext, mTagList);
        mTagLv.setAdapter(mAdapter);
        mPosition = 0;
        mCallBack = callBack;

        if(mCallBack != null && mTagList != null && mTagList.size()>0) {
            mCallBack.onValueSelected(mTagList.get(0).getTagId());
        }
    }
}
