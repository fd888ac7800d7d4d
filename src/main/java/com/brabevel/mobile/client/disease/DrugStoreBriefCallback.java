/*
 * Receives the drug store introduction. After hiding the loading indicator, it stores the response
 * data as the activity's brief and calls bindData. A null brief shows prompt "5.1", while a
 * non-CommonResponse result or a non-zero state code shows "5.2".
 */
package com.brabevel.mobile.client.disease;

import com.brabevel.mobile.callback.ResultCallback;
import com.brabevel.mobile.client.disease.beans.DrugStoreBriefBean;
import com.brabevel.mobile.http.bean.CommonResponse;

/**
 * 药店简介
 */
class DrugStoreBriefCallback implements ResultCallback {
    final DrugStoreDetailActivityNew activity;

    DrugStoreBriefCallback(DrugStoreDetailActivityNew activity){
        this.activity = activity;
    }

    @Override
    public void callback(int stateCode, String result, String msg, Object data) {
        activity.loadingGone();
        if(stateCode==0){
            if(data instanceof CommonResponse) {
                CommonResponse commonResponse = (CommonResponse)data;
                // The cast expects a DrugStoreBriefBean; any other non-null data type throws
                // ClassCastException here.
                activity.brief = (DrugStoreBriefBean)commonResponse.getData();
                if(activity.brief!=null){
                    activity.bindData();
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
