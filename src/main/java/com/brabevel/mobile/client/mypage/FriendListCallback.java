/*
 * Applies a page of recommended friends to RecommendFriendActivity. A load type of
 * AppConstants.indexOne with data replaces the list and builds a new adapter. Any other successful
 * load appends to the existing list. On failure or an empty page, pageIndex steps back by one but
 * not below 1. The user then sees a full prompt if nothing is displayed yet, or a toast otherwise.
 */
package com.brabevel.mobile.client.mypage;

import com.brabevel.mobile.callback.ResultCallback;
import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.config2.AppConstants;
import com.brabevel.mobile.client.mypage.adapter.RecommendFriendAdapter;
import com.brabevel.mobile.core.util.StringUtils;
import com.brabevel.mobile.core.widget.YYToast;
import com.brabevel.mobile.http.bean.CommonListResponse;

/**
 * 加载好友的Callback
 */
class FriendListCallback implements ResultCallback {

    final RecommendFriendActivity activity;
    /**
     * The load type fixed by the caller; AppConstants.indexOne marks a fresh load that rebuilds
     * the list.
     */
    final int listType;

    FriendListCallback(RecommendFriendActivity activity, int listType) {
        this.activity = activity;
        this.listType = listType;
    }

    @Override
    public void callback(int actId, String url, String actTag, Object obj) {

        // Ends the pull-to-refresh spinner before any branch, so it stops even when the response
        // is missing.
        activity.listView.onRefreshComplete();

        if (obj != null && obj instanceof CommonListResponse) {

            activity.friendListResponse = (CommonListResponse) obj;

            if (actId == 0) {

                // A fresh load whose data is null falls into the else branch and is treated as an
                // empty page.
                if (listType == AppConstants.indexOne && activity.friendListResponse.getData() != null) {

                    activity.friendList = activity.friendListResponse.getData();

                    activity.adapter = new RecommendFriendAdapter(
                            activity.context, activity.friendList);

                    activity.listView.getRefreshableView()
                            .setAdapter(activity.adapter);

                    activity.showPrompt("4.1");

                }

                else {

                    if (activity.friendListResponse.getData() != null
                            && activity.friendListResponse.getData().size() > 0) {

                        activity.friendList
                                .addAll(activity.friendListResponse.getData());

                        // Appending relies on friendList and adapter having been created by an
                        // earlier fresh load.
                        activity.adapter.notifyDataSetChanged();

                    }
                    else {

                        // Example: an empty page with pageIndex at 3 leaves it at 2, while at 1 it
                        // stays 1.
                        if (activity.pageIndex > 1) {

                            activity.pageIndex--;
                        }

                        // 已加载全部数据
                        YYToast.showNormalShortToast(R.string.public_info_get_last_data);
                    }
                }
            }

            else {

                // A failed result code steps the page back like a missing response, never below 1.
                if (activity.pageIndex > 1) {
                    activity.pageIndex--;
                }

                // With nothing displayed yet, the failure is shown as the activity's full prompt
                // instead of a toast.
                if (activity.friendList == null
                        || activity.friendList.size() == 0) {

                    activity.showPrompt("4.2");

                } else {

                    // 部分信息加载失败提示
                    YYToast.showNormalShortToast(StringUtils.isBlankOrNull(
                                    activity.friendListResponse.getMsg()) ?
                                    activity.context.getString(
                                        R.string.public_info_get_data_fail_toast_prompt) :
                                activity.friendListResponse.getMsg());
                }
            }

        }
        else {

            // A missing or non-list response is handled like a failed result code, except that the
            // toast uses only the local message.
            if (activity.pageIndex > 1) {
                activity.pageIndex--;
            }

            if (activity.friendList == null
                    || activity.friendList.size() == 0) {

                activity.showPrompt("4.2");

            }
            else {

                // 部分信息加载失败提示
                YYToast.showNormalShortToast(R.string.public_info_get_data_fail_toast_prompt);
            }
        }
    }
}
