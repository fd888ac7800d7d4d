/*
 * When a tag is picked on the drug detail screen, asks DrugDetailActivity to load that tag's
 * fragment with its disease id and drug store id. A null disease id or null selection is ignored.
 */
package com.brabevel.mobile.client.disease;

import com.brabevel.mobile.client.disease.callback.DiseaseCallback;

/**
 * 用药详情
 */
class DrugDetailSelectListener implements DiseaseCallback {
    final DrugDetailActivity activity;

    DrugDetailSelectListener(DrugDetailActivity activity){
        this.activity = activity;
    }

    @Override
    public void onValueSelected(String selectedValue) {
        if (activity.diseaseId != null && selectedValue != null) {
            activity.loadTagFragment(activity.diseaseId, selectedValue, activity.drugStoreId);
        }
    }
}
