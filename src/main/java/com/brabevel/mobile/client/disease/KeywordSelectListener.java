/*
 * When a suggestion is picked, stores its third value as the activity's selectedKeyword, dismisses
 * the suggestion popup, hides the keyboard on the keyword field and runs a search with that value.
 */
package com.brabevel.mobile.client.disease;

import com.brabevel.mobile.client.basedatas.callback.SelectCallback;
import com.brabevel.mobile.client.finddoctor.widget.KeywordCompletePopWindow;
import com.brabevel.mobile.core.utils.DeviceUtils;

/**
 * 关键词选择
 */
class KeywordSelectListener implements SelectCallback {
    final KeywordSearchCallback parent;

    KeywordSelectListener(KeywordSearchCallback parent){
        this.parent = parent;
    }

    @Override
    public void onSelCalBack(String value1, String value2, String value3) {
        parent.activity.selectedKeyword = value3;
        // The popup is closed through its static mPopupWindow field before the search starts.
        KeywordCompletePopWindow.mPopupWindow.dismiss();
        DeviceUtils.hideKeyboard(parent.activity.keywordEdit);
        parent.activity.search(value3);
    }
}
