/*
 * Receives the diseases related to a symptom for SymptomDetailFragment, stores them in tags and
 * calls ensureLoadingDialog.
 */
package com.brabevel.mobile.client.disease.fragment;

import com.brabevel.mobile.callback.ResultCallback;
import com.brabevel.mobile.http.bean.CommonListResponse;

/**
 * 症状的相关疾病列表
 */
class SymptomRelatedCallback implements ResultCallback {
    final SymptomDetailFragment fragment;

    SymptomRelatedCallback(SymptomDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void callback(int code, String message, String method, Object object) {
        fragment.loadingGone();
        if (code == 0 && object instanceof CommonListResponse) {
            fragment.tags = ((CommonListResponse) object).getData();
            // Unlike the CheckDetailFragment listeners, a failure here leaves tags untouched and
            // shows prompt "5.2".
            fragment.ensureLoadingDialog();
        } else {
            fragment.showPrompt("5.2");
        }
    }
}
