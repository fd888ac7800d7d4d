/*
 * Handles the user-info response that follows registration. When the code is 0 and the data
 * carries a non-blank token, it stores the session, finishes the activity and opens a
 * CountdownFloatWindow. A successful code without a token shows a failure prompt. Any other code
 * only hides the loading view.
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

class RegiestUserInfoCallback implements ResultCallback{
	@SuppressWarnings("unchecked")
	@Override
	public void callback(int code, String phonenumber, String regAddress, Object result) {
		activity.loadingGone();
		if(code == 0) {//success
			if(result != null && result instanceof CommonResponse) {
				CommonResponse<LoginBean> r = (CommonResponse<LoginBean>) result;
				LoginBean data = r.getData();
				// A null data object or a blank token is treated as a failed user-info fetch.
				if(data != null && !StringUtils.isBlankOrNull(data.getToken())) {
					LoginModel.getInstance().login(data);
					// The activity is finished before the float window is created. The window is
					// built with the shared context from ContextHolder, not with the activity.
					activity.finish();
					new CountdownFloatWindow(ContextHolder.getContext());
				}else {
					YYToast.showNormalShortToast(R.string.get_userinfo_fail_prompt);
				}
				
			}
		}
	}
	
	final RegiestOrFindPswActivity activity;
	
	RegiestUserInfoCallback(RegiestOrFindPswActivity activity){
		this.activity = activity;
	}

}
