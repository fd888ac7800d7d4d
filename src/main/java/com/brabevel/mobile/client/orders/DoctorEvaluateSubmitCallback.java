/*
 * Handles the result of submitting a doctor evaluation. It always hides the loading indicator
 * first. On success it closes the screen, shows a toast and broadcasts; on failure it shows the
 * server message when there is one, or else a fixed failure text.
 */
package com.brabevel.mobile.client.orders;

import android.content.Intent;

import com.brabevel.mobile.callback.ResultCallback;
import com.brabevel.mobile.client.R;
import com.brabevel.mobile.core.util.StringUtils;
import com.brabevel.mobile.core.widget.YYToast;
import com.brabevel.mobile.http.bean.CommonResponse;

class DoctorEvaluateSubmitCallback implements ResultCallback {
    final DoctorEvaluateActivity activity ;

    DoctorEvaluateSubmitCallback(DoctorEvaluateActivity activity){
        this.activity = activity;
    }


    @Override
    public void callback(int resultCode, String apiErrCode, String errorMessage, Object result) {
        // Hidden before any branch, so the indicator clears on every outcome.
        activity.loadingGone();

        if (result!=null &&  result instanceof CommonResponse) {
            // On success the screen closes and the "com.brabevel.client.evaluate" broadcast is sent,
            // so registered receivers can refresh.
            if (resultCode == 0 ) {
                CommonResponse<String> userResponse = (CommonResponse<String>) result;
                activity.finish();
                YYToast.showNormalShortToast(R.string.doctor_evaluate_word_count_success);
                Intent intent = new Intent("com.brabevel.client.evaluate");
                activity.sendBroadcast(intent);
            } else {
                // The server's own message is preferred, and a blank or null one falls back to the
                // generic failure text.
                String msg=null;
                if(result!=null && result instanceof CommonResponse){
                    msg= ((CommonResponse)result).getMsg();
                }
                if(!StringUtils.isBlankOrNull(msg)){
                    YYToast.showNormalShortToast(msg);
                }else{
                    YYToast.showNormalShortToast(R.string.doctor_evaluate_word_count_fail);
                }

            }
        } else {
            // Reached for a null result or one that is not a CommonResponse, whatever the result
            // code.
            YYToast.showNormalShortToast(R.string.doctor_evaluate_word_count_fail);
        }
    }

}
