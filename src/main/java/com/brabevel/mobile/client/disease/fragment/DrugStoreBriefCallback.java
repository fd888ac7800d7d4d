/*
 * Handles the drug store brief response for DrugStoreDetailFragment. It hides the loading
 * indicator and stores the parsed brief in the fragment's brief field. It then binds the views or
 * shows one of two prompts: "5.1" for empty data and "5.2" for a failed or unexpected response.
 */
package com.brabevel.mobile.client.disease.fragment;

import com.brabevel.mobile.callback.ResultCallback;
import com.brabevel.mobile.client.disease.beans.DrugStoreBriefBean;
import com.brabevel.mobile.http.bean.CommonResponse;

/**
 * 药店简介
 */
class DrugStoreBriefCallback implements ResultCallback {
    /**
     * The fragment whose brief field this callback sets and whose display methods it calls.
     */
    final DrugStoreDetailFragment fragment;

    DrugStoreBriefCallback(DrugStoreDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void callback(int code, String message, String method, Object object) {
        fragment.loadingGone();
        if (code == 0 && object instanceof CommonResponse) {
            // The cast expects the response data to be a DrugStoreBriefBean; a code of 0 carrying
            // another data type throws ClassCastException here.
            fragment.brief = (DrugStoreBriefBean) ((CommonResponse) object).getData();
            if (fragment.brief != null) {
                fragment.bindData();
            } else {
                // This branch covers a successful response with null data.
                fragment.showPrompt("5.1");
            }
        } else {
            fragment.showPrompt("5.2");
        }
    }
}
