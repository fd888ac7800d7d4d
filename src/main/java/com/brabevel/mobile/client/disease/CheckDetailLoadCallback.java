/*
 * Handles the check-detail tag list response. It always hides the loading indicator first. On
 * state code 0 with a CommonListResponse, it fills the activity's tag layout and sends tag
 * selections to a CheckDetailSelectListener.
 */
package com.brabevel.mobile.client.disease;

import com.brabevel.mobile.callback.ResultCallback;
import com.brabevel.mobile.http.bean.CommonListResponse;

/**
 * 检查详情页面
 */
class CheckDetailLoadCallback implements ResultCallback {
    final CheckDetailActivity activity;

    CheckDetailLoadCallback(CheckDetailActivity activity){
        this.activity = activity;
    }

    @Override
    public void callback(int stateCode, String result, String msg, Object data) {
        activity.loadingGone();
        if(stateCode==0){
            if (data!= null && data instanceof CommonListResponse) {
                CommonListResponse commonListResponse = (CommonListResponse)data;
                // The listener gets this callback, not the activity, and reaches the activity
                // through its activity field.
                activity.tagLayout.setContentByType(commonListResponse.getData(),null,new CheckDetailSelectListener(this));
            }
        }
    }
}
