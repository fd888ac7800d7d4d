/*
 * Fills the drug store qualification list from the server response. It hides the loading
 * indicator, stores the list on the activity and binds a new DrugStoreExequaturAdapter to its list
 * view. An empty or null list, a different response type, or a non-zero state code each end in
 * showPrompt("").
 */
package com.brabevel.mobile.client.disease;

import com.brabevel.mobile.callback.ResultCallback;
import com.brabevel.mobile.client.disease.adapter.DrugStoreExequaturAdapter;
import com.brabevel.mobile.http.bean.CommonListResponse;

/**
 * 药店资质
 */
class DrugExquatLoadCallback implements ResultCallback {
    final DrugExquatActivity activity;

    DrugExquatLoadCallback(DrugExquatActivity activity){
        this.activity = activity;
    }

    @Override
    public void callback(int stateCode, String result, String msg, Object data) {
        activity.loadingGone();
        if(stateCode==0){
            // instanceof is false for null, so null data also reaches the prompt branch.
            if (data instanceof CommonListResponse) {
                CommonListResponse commonListResponse = (CommonListResponse)data;
                activity.exquaturList = commonListResponse.getData();
                if(activity.exquaturList!=null&&activity.exquaturList.size()>0){
                    activity.adapter = new DrugStoreExequaturAdapter(activity.context,activity.exquaturList);
                    activity.listView.setAdapter(activity.adapter);
                }else{
                    activity.showPrompt("");
                }
            }else{
                activity.showPrompt("");
            }
        }else{
            activity.showPrompt("");
        }
    }
}
