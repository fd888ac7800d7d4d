/*
 * Handles the reply to a certificate-list request for DrugStoreDetailFragment. It first hides the
 * loading indicator, then either shows a prompt or fills the fragment's certificate list view with
 * an adapter built from the returned data. It writes the fragment's certs, certAdapter and
 * certListView fields directly.
 */
package com.brabevel.mobile.client.disease.fragment;

import com.brabevel.mobile.callback.ResultCallback;
import com.brabevel.mobile.client.disease.adapter.DrugStoreCertAdapter;
import com.brabevel.mobile.http.bean.CommonListResponse;

class DrugStoreListCallback implements ResultCallback {
    final DrugStoreDetailFragment fragment;

    DrugStoreListCallback(DrugStoreDetailFragment drugStoreDetailFragment) {
        this.fragment = drugStoreDetailFragment;
    }

    @Override
    public void callback(int code, String message, String method, Object object) {
        this.fragment.loadingGone();
        // A nonzero code, a null object or any other response type shows prompt "5.2", and certs
        // is left as it was.
        if (code != 0 || object == null || !(object instanceof CommonListResponse)) {
            this.fragment.showPrompt("5.2");
        } else {
            CommonListResponse response = (CommonListResponse) object;
            // Replaced even when the list is null or empty, so older data is never kept after a
            // successful reply.
            this.fragment.certs = response.getData();
            if (this.fragment.certs == null || this.fragment.certs.size() <= 0) {
                this.fragment.showPrompt("5.1");
            } else {
                this.fragment.certAdapter = new DrugStoreCertAdapter(fragment.context, fragment.certs);
                this.fragment.certListView.setAdapter(fragment.certAdapter);
            }
        }
    }
}
