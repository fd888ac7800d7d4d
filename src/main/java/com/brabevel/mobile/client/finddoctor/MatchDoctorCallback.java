/*
 * Handles the result of the doctor-match request. On success it stores the returned MatchBean in
 * the activity, returns it to the caller as a serializable extra and closes the screen with a
 * slide-out animation. On failure it shows a short toast and leaves the screen open.
 */
package com.brabevel.mobile.client.finddoctor;

import android.content.Intent;
import android.os.Bundle;

import com.brabevel.mobile.callback.ResultCallback;
import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.config2.AppConstants;
import com.brabevel.mobile.client.finddoctor.bean.MatchBean;
import com.brabevel.mobile.core.widget.YYToast;
import com.brabevel.mobile.http.bean.CommonResponse;

class MatchDoctorCallback implements ResultCallback {
    final MatchDoctorActivity matchActivity;

    MatchDoctorCallback(MatchDoctorActivity matchdoctoractivity) {
        matchActivity = matchdoctoractivity;
    }

    public void callback(int i, String s, String s1, Object obj) {
        // The loading indicator is hidden first so it disappears on both the success and the
        // failure path.
        matchActivity.loadingGone();
        // Success needs result code 0 together with a CommonResponse object; anything else falls
        // through to the failure toast.
        if(i == 0 && obj != null && (obj instanceof CommonResponse)) {
            CommonResponse commonresponse = (CommonResponse)obj;
            if(commonresponse != null) {
                matchActivity.matchBean = (MatchBean)commonresponse.getData();
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putSerializable(AppConstants.orderIdKey, matchActivity.matchBean);
                intent.putExtras(bundle);
                // -1 is Activity.RESULT_OK, so the caller's onActivityResult receives the bundle
                // under AppConstants.orderIdKey.
                matchActivity.setResult(-1, intent);
                matchActivity.finish();
                // Called right after finish() so this exit animation replaces the default one.
                matchActivity.overridePendingTransition(R.anim.slide_out_bottom, R.anim.slide_out_bottom);
            }
        } else {
            YYToast.showNormalShortToast(R.string.public_info_get_data_fail_toast_prompt);
        }
    }
}
