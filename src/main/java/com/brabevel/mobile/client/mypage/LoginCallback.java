/*
 * Completes a login attempt in LoginActivity. A zero result code whose data is a LoginBean with a
 * non-blank token logs the user in and requests dynamic data. It then closes the screen,
 * broadcasts LoginSuccessEvent, registers for push and initializes the receiver controller. A zero
 * code without a usable token shows the login-failure toast. A non-zero code shows the server
 * message, or the same failure toast if that message is blank.
 */
package com.brabevel.mobile.client.mypage;

import com.brabevel.mobile.callback.ResultCallback;
import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.jpush.ReceiverController;
import com.brabevel.mobile.client.mypage.login.LoginModel;
import com.brabevel.mobile.client.mypage.login.bean.LoginBean;
import com.brabevel.mobile.client.event.LoginSuccessEvent;
import com.brabevel.mobile.client.yykjpush.PushManager;
import com.brabevel.mobile.client.config.AppConfig;
import com.brabevel.mobile.client.config2.AppConstants;
import com.brabevel.mobile.core.util.ContextHolder;
import com.brabevel.mobile.core.util.StringUtils;
import com.brabevel.mobile.core.widget.YYToast;
import com.brabevel.mobile.http.bean.CommonResponse;

import de.greenrobot.event.EventBus;

/**
 * 用户登录后回调
 */
class LoginCallback implements ResultCallback {

    final LoginActivity activity;

    LoginCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callback(int actId, String url, String actTag, Object obj) {

        activity.loadingGone();

        // A zero result code with a missing or non-CommonResponse result does nothing beyond
        // hiding the loading indicator.
        if (actId == 0) {

            // 登录成功
            if (obj != null && obj instanceof CommonResponse) {

                LoginBean bean = (LoginBean) ((CommonResponse) obj)
                        .getData();

                if (bean == null
                        || StringUtils.isBlankOrNull(bean
                        .getToken())) {

                    YYToast.showNormalShortToast(R.string.login_fail_prompt);
                }
                else {

                    YYToast.showNormalShortToast(R.string.login_success_prompt);

                    // The session is stored in LoginModel first, ahead of the dynamic-data
                    // request, the finish and the event post.
                    LoginModel.getInstance()
                            .login(bean);

                    activity.requestDynamicData();

                    activity.finish();

                    // finish() only schedules the close, so the event post and push registration
                    // that follow still run.
                    EventBus.getDefault().post(new LoginSuccessEvent());

                    // 登录成功后注册推送
                    PushManager.register(ContextHolder.getContext(),
                            bean.getUid(), AppConfig.getBaseUrl(),
                            AppConstants.appPackage);

                    ReceiverController.init();
                }

            }

        } else {

            // 登录失败
            String msg = null;

            if (obj != null && obj instanceof CommonResponse) {

                msg = ((CommonResponse) obj).getMsg();
            }

            if (!StringUtils.isBlankOrNull(msg)) {

                YYToast.showNormalShortToast(msg);

            } else {

                YYToast.showNormalShortToast(R.string.login_fail_prompt);
            }
        }
    }
}
