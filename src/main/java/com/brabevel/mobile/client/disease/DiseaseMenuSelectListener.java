/*
 * Turns a tag picked in the disease detail menu into an analytics event plus a fragment load on
 * the disease detail activity, reached through the parent load callback.
 */
package com.brabevel.mobile.client.disease;

import com.umeng.analytics.MobclickAgent;
import com.brabevel.mobile.client.disease.callback.DiseaseCallback;

/**
 * 疾病详情
 */
class DiseaseMenuSelectListener implements DiseaseCallback {
    final DiseaseDetailLoadCallback parent;

    DiseaseMenuSelectListener(DiseaseDetailLoadCallback parent){
        this.parent = parent;
    }

    @Override
    public void onValueSelected(String tagId) {
        if (parent.activity.diseaseId!=null && tagId!=null) {
            // The "bk_disease_menu" event is recorded only when both the disease id and tag id are
            // non-null, just before the fragment loads.
            MobclickAgent.onEvent(parent.activity.context,"bk_disease_menu");
            parent.activity.loadTagFragment(parent.activity.diseaseId, tagId);
        }
    }
}
