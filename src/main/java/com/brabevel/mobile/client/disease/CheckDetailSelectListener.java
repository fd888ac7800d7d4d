/*
 * Turns a tag picked in the check-detail layout into a fragment load on the owning activity,
 * passing the activity's disease id and check type.
 */
package com.brabevel.mobile.client.disease;

import com.brabevel.mobile.client.disease.callback.DiseaseCallback;

/**
 * 检查详情页面
 */
class CheckDetailSelectListener implements DiseaseCallback {
    final CheckDetailLoadCallback parent;

    CheckDetailSelectListener(CheckDetailLoadCallback parent){
        this.parent = parent;
    }

    @Override
    public void onValueSelected(String selectedValue) {
        // A missing disease id or a null selection loads nothing.
        if (parent.activity.diseaseId != null && selectedValue != null) {
            parent.activity.loadTagFragment(parent.activity.diseaseId, selectedValue, parent.activity.checkType);
        }
    }
}
