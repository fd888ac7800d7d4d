/*
 * Handles the disease detail menu response. It hides the loading indicator. On state code 0 with a
 * CommonListResponse, it hands the data to the activity's tag layout with a
 * DiseaseMenuSelectListener, which reaches the activity through this object.
 */
package com.brabevel.mobile.client.disease;

import com.brabevel.mobile.callback.ResultCallback;
import com.brabevel.mobile.http.bean.CommonListResponse;

/**
 * 疾病详情
 */
class DiseaseDetailLoadCallback implements ResultCallback {
    final DiseaseDetailActivity activity;

    DiseaseDetailLoadCallback(DiseaseDetailActivity activity){
        this.activity = activity;
    }

    @Override
    public void callback(int stateCode, String result, String msg, Object data) {
        activity.loadingGone();
        // A non-zero state code leaves the tag layout untouched; only the loading indicator is
        // hidden.
        if(stateCode==0){
            if (data!=null && data instanceof CommonListResponse) {
                CommonListResponse commonListResponse = (CommonListResponse)data;
                if(commonListResponse.getData()!=null&&commonListResponse.getData().size()>0){
                }
                activity.tagLayout.setContentByType(commonListResponse.getData(),null,new DiseaseMenuSelectListener(this));
            }
        }
    }
}
