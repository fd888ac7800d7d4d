/*
 * Handles the login response on the register or find-password screen. A successful code with a
 * non-blank token stores the session, loads config, posts LoginSuccessEvent and registers for
 * push, in that order. A successful code without a token shows the login-failure prompt. A failure
 * code shows the server message, or a default prompt if there is none.
 */
package com.brabevel.mobile.client.mypage;

import com.brabevel.mobile.callback.ResultCallback;
import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.config.AppConfig;
import com.brabevel.mobile.client.config2.AppConstants;
import com.brabevel.mobile.client.event.LoginSuccessEvent;
import com.brabevel.mobile.client.jpush.ReceiverController;
import com.brabevel.mobile.client.mypage.login.LoginModel;
import com.brabevel.mobile.client.mypage.login.bean.LoginBean;
import com.brabevel.mobile.client.yykjpush.PushManager;
import com.brabevel.mobile.core.util.ContextHolder;
import com.brabevel.mobile.core.util.StringUtils;
import com.brabevel.mobile.core.widget.YYToast;
import com.brabevel.mobile.http.bean.CommonResponse;

import de.greenrobot.event.EventBus;

class RegiestLoginCallback implements ResultCallback {
	@Override
	public void callback(int code, String phonenumber, String regAddress, Object result) {
		activity.loadingGone();
		if(code == 0) {//success
			// If the code is 0 but the result is not a CommonResponse, nothing is shown beyond
			// hiding the loading view.
			if(result != null && result instanceof CommonResponse) {
				@SuppressWarnings("unchecked")
				CommonResponse<LoginBean> r = (CommonResponse<LoginBean>) result;
				LoginBean data = r.getData();
				// The token is the only check of success here. A null data object or a blank token
				// counts as a failed login.
				if(data != null && !StringUtils.isBlankOrNull(data.getToken())) {
					YYToast.showNormalShortToast(R.string.login_success_prompt);
					
					// LoginModel.login runs before loadConfig, the event and push registration, so
					// all of these run after the session data has been stored.
					LoginModel.getInstance().login(data);
					activity.loadConfig();

					EventBus.getDefault().post(new LoginSuccessEvent());

					// Push registration is keyed by the logged-in user's uid and uses the
					// configured base URL and the app package constant.
					PushManager.register(ContextHolder.getContext(), data.getUid(), AppConfig.getBaseUrl(), AppConstants.appPackage);
					// 初始化JPush
					ReceiverController.init();
				}else {
					YYToast.showNormalShortToast(R.string.login_fail_prompt);
				}
				
			}
		}else {//fail
			// On failure the server's message is preferred. A null or blank message falls back to
			// the generic login-failure string.
			String msg = null;
			if(result != null && result instanceof CommonResponse) {
				@SuppressWarnings("unchecked")
				CommonResponse<Object> r = (CommonResponse<Object>) result;
				msg = r.getMsg();
			}
			if(!StringUtils.isBlankOrNull(msg)) {
				YYToast.showNormalShortToast(msg);
			}else {
				YYToast.showNormalShortToast(R.string.login_fail_prompt);
			}
		}
	}
	
	final RegiestOrFindPswActivity activity;
	
	RegiestLoginCallback(RegiestOrFindPswActivity activity){
		this.activity = activity;
	}
}
