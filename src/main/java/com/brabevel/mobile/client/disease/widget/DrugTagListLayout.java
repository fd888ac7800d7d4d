/*
 * A TagListLayout that lists names from a String array through a DrugTagAdapter. It passes the
 * chosen row's index to a DiseaseCallback as a string, such as "0" right after binding or "1"
 * after a move to the second row.
 */
package com.brabevel.mobile.client.disease.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.brabevel.mobile.client.disease.adapter.DrugTagAdapter;
import com.brabevel.mobile.client.disease.callback.DiseaseCallback;

public class DrugTagListLayout extends TagListLayout {

  private String[] mTagName;
  /**
   * This field hides the base class mCallBack; setContentByType and modifyChangeSelectItem both
   * use this one.
   */
  private DiseaseCallback mCallBack;

  public DrugTagListLayout(Context context) {
    super(context);
  }

  public DrugTagListLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public void modifyChangeSelectItem(int pisition) {
    if (mCallBack != null)
      mCallBack.onValueSelected(String.valueOf(pisition));
    mAdapter.setSelectedPosition(pisition);
  }

  /**
   * Resets the selection to row 0 and reports "0" only when a callback is given and the array has
   * at least one entry. Exceptions are printed and swallowed.
   */
  public void setContentByType(String[] tagBeans, String type, DiseaseCallback callBack) {
    try {
      mTagName = tagBeans;
      mAdapter = new DrugTagAdapter(mContext, mTagName);
      mTagLv.setAdapter(mAdapter);
      mPosition = 0;
      mCallBack = callBack;

      if(mCallBack != null && mTagName != null && mTagName.length>0) {
        mCallBack.onValueSelected(String.valueOf(0));
      }
    } catch(Exception e) {
      e.printStackTrace();
    }
  }
}
