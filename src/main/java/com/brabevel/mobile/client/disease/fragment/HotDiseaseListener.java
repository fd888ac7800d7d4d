/*
 * Receives the common diseases for a body part in BodyPartFragment and hides the loading
 * indicator. It stores the list in hotTags, then either calls ensureLoadingDialog or hides
 * hotLayout.
 */
package com.brabevel.mobile.client.disease.fragment;

import android.view.View;

import com.brabevel.mobile.callback.ResultCallback;
import com.brabevel.mobile.http.bean.CommonListResponse;

/**
 * 部位下的常见疾病，无数据时隐藏常见疾病区域
 */
class HotDiseaseListener implements ResultCallback {
    final BodyPartFragment fragment;

    HotDiseaseListener(BodyPartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void callback(int code, String message, String method, Object object) {
        fragment.loadingGone();
        if (code == 0 && object instanceof CommonListResponse) {
            fragment.hotTags = ((CommonListResponse) object).getData();
        }
        // This check also runs after a failure. A hotTags list kept from an earlier success
        // therefore keeps the section visible, and only a null or empty list hides hotLayout.
        if (fragment.hotTags != null && fragment.hotTags.size() > 0) {
            fragment.ensureLoadingDialog();
        } else {
            fragment.hotLayout.setVisibility(View.GONE);
        }
    }
}
