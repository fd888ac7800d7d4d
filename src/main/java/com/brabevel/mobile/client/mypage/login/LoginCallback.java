/*
 * Handles the user-info reply requested by LoginModel.requestUserInfo. A bean with a nonblank
 * token replaces the stored user and raises a countdown window, while a successful code with no
 * data or a blank token shows a failure toast.
 */
package com.brabevel.mobile.client.mypage.login;

import com.brabevel.mobile.callback.ResultCallback;
import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.dialog.CountdownFloatWindow;
import com.brabevel.mobile.client.mypage.login.bean.LoginBean;
import com.brabevel.mobile.core.util.ContextHolder;
import com.brabevel.mobile.core.util.StringUtils;
import com.brabevel.mobile.core.widget.YYToast;
import com.brabevel.mobile.http.bean.CommonResponse;

final class LoginCallback implements ResultCallback {
    @Override
    public void callback(int code, String msg, String errorJson, Object response) {
        // A nonzero code, or a reply of another type, is ignored here without any toast.
        if (code == 0 && response != null && response instanceof CommonResponse) {
            LoginBean loginBean = ((CommonResponse<LoginBean>) response).getData();
            if (loginBean != null && !StringUtils.isBlankOrNull(loginBean.getToken())) {
                LoginModel.getInstance().login(loginBean);
                new CountdownFloatWindow(ContextHolder.getContext());
            } else {
                YYToast.showNormalShortToast(R.string.get_userinfo_fail_prompt);
            }
        }
    }
}
