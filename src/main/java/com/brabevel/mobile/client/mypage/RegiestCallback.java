/*
 * Handles the registration reply for RegiestOrFindPswActivity. It keeps the phone and code given
 * at construction so that a successful registration (state 0) can log in with them straight away.
 * Failures show the server message or a default text.
 */
package com.brabevel.mobile.client.mypage;

import com.brabevel.mobile.callback.ResultCallback;
import com.brabevel.mobile.client.R;
import com.brabevel.mobile.core.util.StringUtils;
import com.brabevel.mobile.core.widget.YYToast;
import com.brabevel.mobile.http.bean.CommonResponse;

/**
 * 注册结果回调。注册成功后，调用登录请求。
 */
class RegiestCallback implements ResultCallback {
    final RegiestOrFindPswActivity activity;
    final String phone;
    final String code;

    RegiestCallback(RegiestOrFindPswActivity activity, String phone, String code) {
        this.activity = activity;
        this.phone = phone;
        this.code = code;
    }

    @Override
    public void callback(int state, String result, String extra, Object object) {
        activity.loadingGone();
        if (state == 0) {
            // Login is started before the success toast is shown, using the same phone and code
            // that were passed in when the request was made.
            activity.login(phone, code);
            YYToast.showNormalShortToast(R.string.regiest_success_prompt);
        } else {
            String errorString = null;
            // errorString stays null unless a CommonResponse came back, so a missing or blank
            // server message falls through to regiest_fail_prompt.
            if (object != null && object instanceof CommonResponse) {
                CommonResponse companion = (CommonResponse) object;
                errorString = companion.getMsg();
            }
            if (!StringUtils.isBlankOrNull(errorString)) {
                YYToast.showNormalShortToast(errorString);
            } else {
                YYToast.showNormalShortToast(R.string.regiest_fail_prompt);
            }
        }
    }

}
