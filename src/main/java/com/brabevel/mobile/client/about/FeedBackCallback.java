/*
 * Handles the result of the feedback request. It always hides the activity's loading indicator
 * first, then either closes the activity with a success toast or shows an error toast.
 */
package com.brabevel.mobile.client.about;

import com.brabevel.mobile.callback.ResultCallback;
import com.brabevel.mobile.client.R;
import com.brabevel.mobile.core.widget.YYToast;
import com.brabevel.mobile.http.bean.CommonResponse;

class FeedBackCallback implements ResultCallback{
    private final FeedBackActivity activity;

    public FeedBackCallback(FeedBackActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void callback(int requestId, String requestName, String urlPath, Object response) {
        activity.loadingGone();
        if (response != null && (response instanceof CommonResponse)) {
            // requestId is read as the error code. 0 means success, and any other value shows the
            // message carried by the CommonResponse.
            int errorCode = requestId;
		    CommonResponse data = (CommonResponse)response;
                if (errorCode == 0) {
                	activity.finish();
                	YYToast.showNormalShortToast(R.string.feed_back_success_prompt);
                }else{
                	YYToast.showNormalShortToast(data.getMsg());
                }
        }else{
            YYToast.showNormalShortToast(R.string.feed_back_fail_prompt);
        }
    }

}
