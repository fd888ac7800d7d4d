/*
 * Handles the related-items response for OperateDetailFragment: it hides the loading indicator,
 * and on status 0 with a CommonListResponse stores its data as the fragment's tags and builds
 * their buttons; any other result shows prompt type "5.2".
 */
package com.brabevel.mobile.client.disease.fragment;

import com.brabevel.mobile.callback.ResultCallback;
import com.brabevel.mobile.http.bean.CommonListResponse;

class OperateDetailCallback implements ResultCallback {
    final OperateDetailFragment fragment;

    OperateDetailCallback(OperateDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void callback(int i, String s, String s1, Object o) {
        fragment.loadingGone();
        if (i == 0 && o != null && o instanceof CommonListResponse) {
            CommonListResponse response = (CommonListResponse) o;
            fragment.tags = response.getData();
            fragment.ensureLoadingDialog();
        } else {
            fragment.showPrompt("5.2");
        }
    }
}
