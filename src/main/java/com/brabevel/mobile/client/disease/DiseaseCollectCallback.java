/*
 * Applies the result of a collect or uncollect request to the disease detail screen. It hides the
 * loading indicator and stores the response status in the activity's diseaseType. On status "0" it
 * flips the collect button's selected state, text and toast; any other status shows a failure
 * toast.
 */
package com.brabevel.mobile.client.disease;

import com.brabevel.mobile.callback.ResultCallback;
import com.brabevel.mobile.client.R;
import com.brabevel.mobile.core.widget.YYToast;
import com.brabevel.mobile.http.bean.CommonResponse;

/**
 * 疾病收藏
 */
class DiseaseCollectCallback implements ResultCallback {
    final DiseaseDetailActivity activity;

    DiseaseCollectCallback(DiseaseDetailActivity activity){
        this.activity = activity;
    }

    @Override
    public void callback(int stateCode, String statusCode, String msg, Object data) {
        activity.loadingGone();
        // Null data or a non-CommonResponse result leaves the button and diseaseType unchanged and
        // shows no toast.
        if (data!= null && data instanceof CommonResponse) {
            CommonResponse commonDRes = (CommonResponse) data;
            activity.diseaseType = commonDRes.getStatus();
            // Only status "0" changes the button, and its current selected state decides the
            // direction: a selected button is turned off with the cancel text, an unselected one
            // turned on.
            if ("0".equals(activity.diseaseType)) {
                if (activity.collectButton.isSelected()) {
                    activity.collectButton.setSelected(false);
                    YYToast.showNormalShortToast(R.string.collection_is_cancle);
                    activity.collectButton.setText(R.string.my_page_collection_prompt);
                } else {
                    activity.collectButton.setSelected(true);
                    YYToast.showNormalShortToast(R.string.collection_is_success);
                    activity.collectButton.setText(R.string.have_collection_title);
                }
            } else {
                YYToast.showNormalShortToast(R.string.collection_is_fail);
            }
        }
    }
}
