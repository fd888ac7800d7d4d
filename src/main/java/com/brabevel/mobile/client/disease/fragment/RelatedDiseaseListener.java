/*
 * Receives the related disease list for CheckDetailFragment, stores it in the fragment's tags
 * field and redraws the tags.
 */
package com.brabevel.mobile.client.disease.fragment;

import com.brabevel.mobile.callback.ResultCallback;
import com.brabevel.mobile.http.bean.CommonListResponse;

/**
 * 相关疾病列表，空列表或失败时显示无数据提示
 */
class RelatedDiseaseListener implements ResultCallback {
    final CheckDetailFragment fragment;

    RelatedDiseaseListener(CheckDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void callback(int code, String message, String method, Object object) {
        fragment.loadingGone();
        if (code == 0 && object instanceof CommonListResponse) {
            fragment.tags = ((CommonListResponse) object).getData();
        }
        // addBlueTags runs on success and failure alike. After a failure, tags still holds
        // whatever it had before, which may be null.
        fragment.addBlueTags();
    }
}
