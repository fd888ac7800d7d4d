/*
 * Finishes fetching user info on the login screen. A zero result code whose data is a LoginBean
 * with a non-blank token stores the login through LoginModel and opens a CountdownFloatWindow. A
 * bean without a token shows the user-info failure toast.
 */
package com.brabevel.mobile.client.mypage;

import com.brabevel.mobile.callback.ResultCallback;
import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.dialog.CountdownFloatWindow;
import com.brabevel.mobile.client.mypage.login.LoginModel;
import com.brabevel.mobile.client.mypage.login.bean.LoginBean;
import com.brabevel.mobile.core.util.ContextHolder;
import com.brabevel.mobile.core.util.StringUtils;
import com.brabevel.mobile.core.widget.YYToast;
import com.brabevel.mobile.http.bean.CommonResponse;

/**
 * 获取用户信息后的Callback
 */
class UserInfoCallback implements ResultCallback {

    final LoginActivity activity;

    UserInfoCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callback(int actId, String url, String actTag, Object obj) {

        activity.loadingGone();

        // A non-zero code or a missing response only hides the loading indicator, with no toast.
        if (actId == 0 && obj != null && obj instanceof CommonResponse) {

            CommonResponse response = (CommonResponse) obj;

            LoginBean loginBean = (LoginBean) response.getData();

            if (loginBean == null || StringUtils.isBlankOrNull(loginBean.getToken())) {
                // 获取用户信息失败，请稍后尝试
                YYToast.showNormalShortToast(R.string.get_userinfo_fail_prompt);
            } else {

                LoginModel.getInstance().login(loginBean);

                // The window is created with the application context from ContextHolder, and no
                // reference to it is kept.
                new CountdownFloatWindow(ContextHolder.getContext());
            }
        }
    }
}
