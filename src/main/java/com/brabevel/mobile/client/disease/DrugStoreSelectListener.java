/*
 * Forwards a tag chosen on the drug store detail screen to DrugStoreDetailActivity.loadTagFragment
 * with the activity's disease id and drug store id. Nothing happens when either the disease id or
 * the selection is null.
 */
package com.brabevel.mobile.client.disease;

import com.brabevel.mobile.client.disease.callback.DiseaseCallback;

/**
 * 药店标签选择监听事件
 */
class DrugStoreSelectListener implements DiseaseCallback {
    final DrugStoreDetailActivity activity;

    DrugStoreSelectListener(DrugStoreDetailActivity activity){
        this.activity = activity;
    }

    @Override
    public void onValueSelected(String selectedValue) {
        if (activity.diseaseId!=null&&selectedValue!=null) {
            activity.loadTagFragment(activity.diseaseId, selectedValue, activity.drugStoreId);
        }
    }
}
