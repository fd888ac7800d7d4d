/*
 * Receives the related symptom list for CheckDetailFragment into the same tags field that
 * RelatedDiseaseListener writes, then calls ensureLoadingDialog.
 */
package com.brabevel.mobile.client.disease.fragment;

import com.brabevel.mobile.callback.ResultCallback;
import com.brabevel.mobile.http.bean.CommonListResponse;

/**
 * 相关症状列表，空列表或失败时显示无数据提示
 */
class RelatedSymptomListener implements ResultCallback {
    final CheckDetailFragment fragment;

    RelatedSymptomListener(CheckDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void callback(int code, String message, String method, Object object) {
        fragment.loadingGone();
        if (code == 0 && object instanceof CommonListResponse) {
            fragment.tags = ((CommonListResponse) object).getData();
        }
        // Called whatever the outcome. After a failure, tags keeps its earlier value.
        fragment.ensureLoadingDialog();
    }
}
