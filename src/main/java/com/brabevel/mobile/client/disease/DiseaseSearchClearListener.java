/*
 * Click handler for the search clear button: it empties DiseaseSearchActivity's keyword field and
 * then hides the clear button itself.
 */
package com.brabevel.mobile.client.disease;

import android.view.View;

/**
 * 清空搜索关键词
 */
class DiseaseSearchClearListener implements View.OnClickListener {
    final DiseaseSearchActivity activity;

    DiseaseSearchClearListener(DiseaseSearchActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.keywordEdit.setText("");
        activity.cleanButton.setVisibility(View.GONE);
    }
}
