/*
 * Handles the server reply to a set-new-password request for RegiestOrFindPswActivity. It first
 * hides the loading indicator. On state 0 it shows a success toast and closes the activity; on any
 * other state it shows a failure toast.
 */
package com.brabevel.mobile.client.mypage;

import com.brabevel.mobile.callback.ResultCallback;
import com.brabevel.mobile.client.R;
import com.brabevel.mobile.core.util.StringUtils;
import com.brabevel.mobile.core.widget.YYToast;
import com.brabevel.mobile.http.bean.CommonResponse;

class FindPswCallback implements ResultCallback {
    final RegiestOrFindPswActivity activity;

    FindPswCallback(RegiestOrFindPswActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callback(int state, String result, String extra, Object object) {
        activity.loadingGone();
        if (state == 0) {
            YYToast.showNormalShortToast(R.string.find_psw_set_new_pst_success_prompt);
            activity.finish();
        } else if (object != null && object instanceof CommonResponse) {
            CommonResponse companion = (CommonResponse) object;
            if (!StringUtils.isBlankOrNull(companion.getMsg())) {
                YYToast.showNormalShortToast(companion.getMsg());
            } else {
                YYToast.showNormalShortToast(R.string.find_psw_set_new_pst_fail_prompt);
            }
        } else {
            YYToast.showNormalShortToast(R.string.find_psw_set_new_pst_fail_prompt);
        }

    }

}
