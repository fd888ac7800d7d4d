/*
 * Handles the body-part tag response for GetDiseaseTagActivity. It hides the loading indicator. On
 * state code 0 with a non-empty CommonListResponse, it stores the list in subBodyParts and calls
 * showHotTags; an empty or null list hides normalLayout. Other results leave the screen as it was.
 */
package com.brabevel.mobile.client.disease;

import android.view.View;

import com.brabevel.mobile.callback.ResultCallback;
import com.brabevel.mobile.core.log.Logger;
import com.brabevel.mobile.http.bean.CommonListResponse;

/**
 * 加载标签
 */
class HotTagLoadCallback implements ResultCallback {
    final GetDiseaseTagActivity activity;

    HotTagLoadCallback(GetDiseaseTagActivity activity){
        this.activity = activity;
    }

    @Override
    public void callback(int stateCode, String message, String status, Object data) {
        activity.loadingGone();
        if(stateCode==0){
            if (data instanceof CommonListResponse){
                CommonListResponse commonListResponse = (CommonListResponse)data;
                if(commonListResponse.getData()!=null&&commonListResponse.getData().size()>0) {
                    // subBodyParts must be assigned before showHotTags, which iterates over it.
                    activity.subBodyParts = commonListResponse.getData();
                    Logger.debug(activity.logTag,"------------------------------"+activity.subBodyParts.size());
                    activity.showHotTags();
                }else{
                    activity.normalLayout.setVisibility(View.GONE);
                }
            }
        }
    }
}
