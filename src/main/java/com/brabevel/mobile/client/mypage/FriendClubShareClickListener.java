/*
 * Starts a share to the WeChat friend circle. The target is recorded first, because
 * ShareLoginCallback reads shareTarget to decide where to share after authorization.
 */
package com.brabevel.mobile.client.mypage;

import com.brabevel.mobile.client.dialog.OnConfirmListener;
import com.brabevel.mobile.client.mypage.login.LoginModel;
import com.brabevel.mobile.client.wxapi.WXShareUtil;

/**
 * 好友圈分享点击监听
 */
class FriendClubShareClickListener implements OnConfirmListener {

    final GetMoneyActivity activity;

    FriendClubShareClickListener(GetMoneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirmClick(String confirmAction) {

        activity.shareTarget = "friendclub";

        // If the logged-in user's isWXValid is "0", WeChat authorization runs under a loading
        // indicator. Otherwise, including when no login bean exists, the share is sent directly,
        // provided share data has been loaded.
        if (LoginModel.getInstance().getLoginBean() != null
                && LoginModel.getInstance().getLoginBean().getIsWXValid() != null
                && LoginModel.getInstance().getLoginBean().getIsWXValid()
                .equals("0")) {
            // 授权
            activity.loadingShow();

            WXShareUtil.authorize();

        } else {

            if (activity.shareBean != null)
                WXShareUtil.shareWXFriendClub(activity.shareBean.getTitle(),
                        activity.shareBean.getContent(), activity.shareBean.getLink(), activity.shareBean.getImage());
        }
    }
}
