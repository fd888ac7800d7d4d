/*
 * A TagListLayout that shows an array of names through a DrugStoreTagAdapter. It reports the
 * selected row index as text rather than an id: "0" on binding, "2" when the third row is chosen.
 */
package com.brabevel.mobile.client.disease.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.brabevel.mobile.client.disease.adapter.DrugStoreTagAdapter;
import com.brabevel.mobile.client.disease.callback.DiseaseCallback;

public class DrugStoreTagListLayout extends TagListLayout {

  private String[] mTagName;
  /**
   * This field hides the base class field of the same name; setContentByType fills this one, and
   * modifyChangeSelectItem reads this one.
   */
  private DiseaseCallback mCallBack;

  public DrugStoreTagListLayout(Context context) {
    super(context);
  }

  public DrugStoreTagListLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public void modifyChangeSelectItem(int pisition) {
    if (mCallBack != null)
      mCallBack.onValueSelected(String.valueOf(pisition));
    mAdapter.setSelectedPosition(pisition);
  }

  /**
   * The type parameter is not read. A null or empty array binds but sends no initial report, and
   * any exception is printed and swallowed.
   */
  public void setContentByType(String[] tagBeans, String type, DiseaseCallback callBack) {
    try {
      mTagName = tagBeans;
      mAdapter = new DrugStoreTagAdapter(mContext, mTagName);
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
