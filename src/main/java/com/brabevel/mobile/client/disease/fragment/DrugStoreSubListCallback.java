/*
 * Handles the reply to the sub-list request for DrugStoreDetailFragment. It hides the loading
 * indicator, then shows a prompt or binds the returned exequaturs to the fragment's list view. It
 * writes the fragment's exequaturs and exequaturAdapter fields directly.
 */
package com.brabevel.mobile.client.disease.fragment;

import com.brabevel.mobile.callback.ResultCallback;
import com.brabevel.mobile.client.disease.adapter.DrugStoreExequaturAdapter;
import com.brabevel.mobile.http.bean.CommonListResponse;

class DrugStoreSubListCallback implements ResultCallback {
    final DrugStoreDetailFragment fragment;

    DrugStoreSubListCallback(DrugStoreDetailFragment drugStoreDetailFragment) {
        this.fragment = drugStoreDetailFragment;
    }

    @Override
    public void callback(int code, String message, String method, Object object) {
        this.fragment.loadingGone();
        if (code != 0 || object == null || !(object instanceof CommonListResponse)) {
            this.fragment.showPrompt("5.2");
        } else {
            CommonListResponse response = (CommonListResponse) object;
            // A null or empty result still overwrites exequaturs before the "5.1" prompt is shown.
            this.fragment.exequaturs = response.getData();
            if (this.fragment.exequaturs == null || this.fragment.exequaturs.size() <= 0) {
                this.fragment.showPrompt("5.1");
            } else {
                this.fragment.exequaturAdapter = new DrugStoreExequaturAdapter(fragment.context, fragment.exequaturs);
                // This is the same certListView that DrugStoreListCallback fills, so whichever
                // reply arrives last decides which list is shown.
                this.fragment.certListView.setAdapter(fragment.exequaturAdapter);
            }
        }
    }

}
