/*
 * Loads the drug store certificate list into DrugStoreDetailActivityNew. It hides the loading
 * indicator, stores the list as certs and binds a new DrugStoreCertAdapter to the list view. An
 * empty or null list shows prompt "5.1"; a non-list response, including null data, or a non-zero
 * state code shows "5.2".
 */
package com.brabevel.mobile.client.disease;

import com.brabevel.mobile.callback.ResultCallback;
import com.brabevel.mobile.client.disease.adapter.DrugStoreCertAdapter;
import com.brabevel.mobile.http.bean.CommonListResponse;

/**
 * 药店资质列表
 */
class DrugStoreListCallback implements ResultCallback {
    final DrugStoreDetailActivityNew activity;

    DrugStoreListCallback(DrugStoreDetailActivityNew activity){
        this.activity = activity;
    }

    @Override
    public void callback(int stateCode, String result, String msg, Object data) {
        activity.loadingGone();
        if(stateCode==0){
            if (data instanceof CommonListResponse) {
                CommonListResponse commonListResponse = (CommonListResponse)data;
                activity.certs = commonListResponse.getData();
                if(activity.certs!=null&&activity.certs.size()>0){
                    // Each successful response builds a fresh adapter, replacing whatever adapter
                    // was set before.
                    activity.certAdapter = new DrugStoreCertAdapter(activity.context,activity.certs);
                    activity.listView.setAdapter(activity.certAdapter);
                }else{
                    activity.showPrompt("5.1");
                }

            }else{
                activity.showPrompt("5.2");
            }
        }else{
            activity.showPrompt("5.2");
        }
    }
}
