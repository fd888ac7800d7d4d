/*
 * Completes a share that had to wait for WeChat authorization. A zero result code with a LoginBean
 * holding a non-blank token logs the user in through LoginModel. It then shares the loaded content
 * to the target that a click listener recorded in shareTarget. Any other outcome shows the
 * user-info failure toast.
 */
package com.brabevel.mobile.client.mypage;

import com.brabevel.mobile.callback.ResultCallback;
import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.mypage.login.LoginModel;
import com.brabevel.mobile.client.mypage.login.bean.LoginBean;
import com.brabevel.mobile.client.wxapi.WXShareUtil;
import com.brabevel.mobile.core.util.StringUtils;
import com.brabevel.mobile.core.widget.YYToast;
import com.brabevel.mobile.http.bean.CommonResponse;

/**
 * 登录授权后开始分享的Callback
 */
class ShareLoginCallback implements ResultCallback {

    final GetMoneyActivity activity;

    ShareLoginCallback(GetMoneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callback(int actId, String url, String actTag, Object obj) {

        activity.loadingGone();

        // Unlike AuthCallback, no status field is checked; a zero result code and a CommonResponse
        // are enough.
        if (actId == 0 && obj != null && obj instanceof CommonResponse) {

            CommonResponse response = (CommonResponse) obj;

            LoginBean loginBean = (LoginBean) response.getData();

            if (loginBean == null || StringUtils.isBlankOrNull(loginBean.getToken())) {
                // 获取用户信息失败，请稍后尝试
                YYToast.showNormalShortToast(R.string.get_userinfo_fail_prompt);
            } else {

                LoginModel.getInstance()
                        .login(loginBean);

                // Nothing is shared when no share data has been loaded, though the login is still
                // stored.
                if (activity.shareBean != null)
                    switch (activity.shareTarget) {

                        // Only "friend" and "friendclub" lead to a share; any other shareTarget
                        // value leaves the switch without sharing.
                        case "friend":

                            WXShareUtil.shareWXFriend(
                                    activity.shareBean.getTitle(),
                                    activity.shareBean.getContent(),
                                    activity.shareBean.getLink(),
                                    activity.shareBean.getImage());
                            break;

                        case "friendclub":

                            WXShareUtil.shareWXFriendClub(
                                    activity.shareBean.getTitle(),
                                    activity.shareBean.getContent(),
                                    activity.shareBean.getLink(),
                                    activity.shareBean.getImage());
                            break;
                    }
            }
        } else {
            // 获取用户信息失败，请稍后尝试
            YYToast.showNormalShortToast(R.string.get_userinfo_fail_prompt);
        }
    }
}
