/*
 * Handles the result of loading a doctor for the evaluation screen. It ends the pull-to-refresh
 * spinner first, then stores the response and the DoctorBean on the activity and asks it to show
 * them, or shows a load-failure toast.
 */
package com.brabevel.mobile.client.orders;

import com.brabevel.mobile.callback.ResultCallback;
import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.finddoctor.bean.DoctorBean;
import com.brabevel.mobile.core.widget.YYToast;
import com.brabevel.mobile.http.bean.CommonResponse;

class DoctorEvaluateLoadCallback implements ResultCallback{
    final DoctorEvaluateActivity activity ;

    DoctorEvaluateLoadCallback(DoctorEvaluateActivity activity){
        this.activity = activity;
    }

    @Override
    public void callback(int resultCode, String apiErrCode, String errorMessage, Object result) {
        activity.scrollView.onRefreshComplete();

        // A nonzero result code, a null result or any other result type all end in the same
        // failure toast as a reply with no data.
        if (  resultCode==0 && result!=null  && result instanceof CommonResponse) {

            activity.doctorResponse = (CommonResponse) result;
            if (activity.doctorResponse!=null && activity.doctorResponse.getData() != null) {
                activity.doctor = (DoctorBean) activity.doctorResponse.getData();
                //展示医生数据
                activity.restoreEvaluate();
            } else {
                YYToast.showNormalShortToast(R.string.public_info_get_data_fail_prompt);
            }

        } else {
            YYToast.showNormalShortToast(R.string.public_info_get_data_fail_prompt);
        }
    }

}
