/*
 * Handles the reply to the background login started by LoginModel.autoLogin. Any failure ends
 * silently with no message to the user: a nonzero code, a reply that is not a CommonResponse, no
 * data, or a blank token. Only a usable token moves on, in this order: store the user, fetch full
 * user info, register for push with the user id and base URL, then start the receiver controller.
 */
package com.brabevel.mobile.client.mypage.login;

import com.brabevel.mobile.callback.ResultCallback;
import com.brabevel.mobile.client.config.AppConfig;
import com.brabevel.mobile.client.config2.AppConstants;
import com.brabevel.mobile.client.jpush.ReceiverController;
import com.brabevel.mobile.client.mypage.login.bean.LoginBean;
import com.brabevel.mobile.client.yykjpush.PushManager;
import com.brabevel.mobile.core.log.Logger;
import com.brabevel.mobile.core.util.ContextHolder;
import com.brabevel.mobile.core.util.StringUtils;
import com.brabevel.mobile.http.bean.CommonResponse;

final class AutoLoginCallback implements ResultCallback {
    @Override
    public void callback(int code, String msg, String errorJson, Object response) {
        if (code != 0 || response == null || !(response instanceof CommonResponse)) {
            return;
        }
        LoginBean loginBean = ((CommonResponse<LoginBean>) response).getData();
        if (loginBean == null || StringUtils.isBlankOrNull(loginBean.getToken())) {
            return;
        }

        Logger.log(LoginModel.logTag, "auto login success....");
        LoginModel.getInstance().login(loginBean);
        LoginModel.requestUserInfo();
        PushManager.registerPush(ContextHolder.getContext(),loginBean.getUid(), AppConfig.getBaseUrl(), AppConstants.appPackage);
        ReceiverController.init();
    }
}
