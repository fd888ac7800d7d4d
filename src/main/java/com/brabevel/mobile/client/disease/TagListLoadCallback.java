/*
 * Handles one page of disease tags for GetDiseaseTagActivity. In every case it hides the loading
 * indicator and clears loadingTags, so paging can resume. On state code 0, a non-null list is
 * stored in tagList and rendered by showTags, while a null list shows a no-data toast. A non-zero
 * state code rolls page back by one when it is above 1, so the next bottom scroll requests the
 * same page again.
 */
package com.brabevel.mobile.client.disease;

import com.brabevel.mobile.callback.ResultCallback;
import com.brabevel.mobile.client.R;
import com.brabevel.mobile.core.log.Logger;
import com.brabevel.mobile.core.widget.YYToast;
import com.brabevel.mobile.http.bean.CommonListResponse;

/**
 * 加载标签
 */
class TagListLoadCallback implements ResultCallback {
    final GetDiseaseTagActivity activity;

    TagListLoadCallback(GetDiseaseTagActivity activity){
        this.activity = activity;
    }

    @Override
    public void callback(int stateCode, String message, String status, Object data) {
        activity.loadingGone();
        activity.loadingTags = false;
        if(stateCode==0){
            if (data!=null && data instanceof CommonListResponse){
                CommonListResponse commonListResponse = (CommonListResponse)data;
                // An empty but non-null list still reaches showTags, which clears hasMore and
                // stops paging.
                if(commonListResponse.getData()!=null) {
                    activity.tagList = commonListResponse.getData();//疾病标签列表
                    Logger.debug(activity.logTag,"------------------------------"+activity.tagList.size());
                    activity.showTags();
                }else{
                    YYToast.showNormalShortToast(R.string.public_info_no_data_fit_prompt);
                }
            }
        } else if (activity.page > 1) {
            activity.page--;
        }
    }
}
