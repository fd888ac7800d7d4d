/*
 * Starts a share to a single WeChat friend. It records "friend" as the target so
 * ShareLoginCallback can finish the share after authorization.
 */
package com.brabevel.mobile.client.mypage;

import com.brabevel.mobile.client.dialog.OnActionListener;
import com.brabevel.mobile.client.mypage.login.LoginModel;
import com.brabevel.mobile.client.wxapi.WXShareUtil;

/**
 * 微信好友点击监听
 */
class FriendShareClickListener implements OnActionListener {

    final GetMoneyActivity activity;

    FriendShareClickListener(GetMoneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void execute() {

        activity.shareTarget = "friend";

        // If the logged-in user's isWXValid is "0", WeChat authorization runs first under a
        // loading indicator. Otherwise the share is sent at once, and it is skipped when no share
        // data is loaded.
        if (LoginModel.getInstance().getLoginBean() != null
                && LoginModel.getInstance().getLoginBean().getIsWXValid() != null
                && LoginModel.getInstance().getLoginBean().getIsWXValid().equals("0")) {

            // 授权
            activity.loadingShow();

            WXShareUtil.authorize();

        } else {
            if (activity.shareBean != null)
                WXShareUtil.shareWXFriend(activity.shareBean.getTitle(),
                        activity.shareBean.getContent(), activity.shareBean.getLink(), activity.shareBean.getImage());
        }
    }
}
