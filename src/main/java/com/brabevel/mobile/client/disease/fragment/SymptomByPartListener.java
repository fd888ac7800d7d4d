/*
 * Receives one page of disease, symptom, check and operation tags for a body part. It clears the
 * fragment's loadingTags flag and, on success, stores the page in subBodyParts and shows it.
 */
package com.brabevel.mobile.client.disease.fragment;

import com.brabevel.mobile.callback.ResultCallback;
import com.brabevel.mobile.http.bean.CommonListResponse;

/**
 * 部位下的疾病、症状、检查、手术标签，每页追加显示
 */
class SymptomByPartListener implements ResultCallback {
    final BodyPartFragment fragment;

    SymptomByPartListener(BodyPartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void callback(int code, String message, String method, Object object) {
        fragment.loadingGone();
        // Cleared on every outcome, so the flag is false again after a failure as well as after a
        // success.
        fragment.loadingTags = false;
        if (code == 0 && object instanceof CommonListResponse) {
            fragment.subBodyParts = ((CommonListResponse) object).getData();
            fragment.showSubBodyParts();
        } else if (fragment.page > 1) {
            fragment.page--;
        } else {
            fragment.showPrompt("5.2");
        }
    }
}
