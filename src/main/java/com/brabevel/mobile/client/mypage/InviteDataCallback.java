/*
 * Fills GetMoneyActivity with invite-earnings data. On a zero result code with data, it stores the
 * share content and rules, builds the rules adapter and loads the activity banner. It also formats
 * the invitation count, earned bonus and available cash into their text views. Failure codes and
 * missing responses change nothing beyond ending the refresh.
 */
package com.brabevel.mobile.client.mypage;

import com.brabevel.mobile.callback.ResultCallback;
import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.mypage.bean.InviteGetMOneyBean;
import com.brabevel.mobile.core.util.StringUtils;
import com.brabevel.mobile.core.imagecache.YYCacheMannager;
import com.brabevel.mobile.http.bean.CommonResponse;

/**
 * 拉取邀请赚钱数据的callback
 */
class InviteDataCallback implements ResultCallback {

    final GetMoneyActivity activity;

    InviteDataCallback(GetMoneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callback(int actId, String url, String actTag, Object obj) {

        // Completes the pull-to-refresh first, so the spinner stops even when the response is
        // unusable.
        activity.scrollView.onRefreshComplete();

        if (obj != null && obj instanceof CommonResponse) {

            activity.response = (CommonResponse) obj;

            if (actId == 0) {

                activity.inviteBean = (InviteGetMOneyBean)activity.response.getData();

                if (activity.inviteBean != null) {
                    // This shareBean is what the share click listeners and ShareLoginCallback read
                    // when sending a share.
                    activity.shareBean = activity.inviteBean.getShare();

                    activity.rules = activity.inviteBean.getRules();

                    // 加载分享规则数据
                    activity.rulesAdapter = new CashRulesAdapter(InviteDataCallback.this, activity.context,
                            R.layout.item_cash_rules, activity.rules);

                    activity.rulesList.setAdapter(activity.rulesAdapter);

                    // A blank image URL leaves the banner view as it was.
                    if (!StringUtils.isBlankOrNull(activity.inviteBean.getActivityImage())) {
                        // 加载活动图片
                        YYCacheMannager.getInstance()
                                .loadImage(activity.inviteBean.getActivityImage(), activity.activityImage);
                    }

                    // 加载邀请好友数量
                    activity.invitePeopleText.setText(
                            String.format(activity.context.getResources().getString(R.string.doctor_list_about_count),
                                    activity.inviteBean.getInvitations()));

                    // 加载邀请产生的金额
                    activity.inviteMoneyText.setText(
                            String.format(activity.context.getResources().getString(R.string.my_voucher_about_money),
                                    activity.inviteBean.getBonus()));

                    // 加载现金账户的金额
                    activity.canGetMoneyText.setText(
                            String.format(activity.context.getResources().getString(R.string.my_voucher_about_money),
                                    activity.inviteBean.getAvailable()));

                    // The available amount is parsed as an integer and kept in page.
                    activity.page = Integer.valueOf(activity.inviteBean.getAvailable());

                }
            }
        }
    }
}
