/*
 * Shows or hides the recommended-friends section of RecommendActivity. On a zero result code with
 * a non-empty list, it reveals the section and binds a new RecommendFriendAdapter. An empty or
 * null list hides the section.
 */
package com.brabevel.mobile.client.mypage;

import android.view.View;

import com.brabevel.mobile.callback.ResultCallback;
import com.brabevel.mobile.client.mypage.adapter.RecommendFriendAdapter;
import com.brabevel.mobile.http.bean.CommonListResponse;

class RecommendListCallback implements ResultCallback {

    final RecommendActivity activity;

    /**
     * 拉取推荐朋友列表
     */
    RecommendListCallback(RecommendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callback(int actId, String url, String actTag, Object obj) {

        // A failed code or a missing response leaves the section and list unchanged.
        if (obj != null && obj instanceof CommonListResponse) {

            activity.friendListResponse = (CommonListResponse) obj;

            if (actId == 0) {

                // friendList is replaced before the emptiness check, so an empty reply still
                // overwrites the previous list.
                activity.friendList = activity.friendListResponse.getData();

                if (activity.friendList != null
                        && activity.friendList.size() > 0) {

                    activity.myFriendLayout.setVisibility(View.VISIBLE);

                    activity.adapter = new RecommendFriendAdapter(
                            activity.context, activity.friendList);

                    activity.friendListView.setAdapter(activity.adapter);

                }
                else {

                    activity.myFriendLayout.setVisibility(View.GONE);
                }

            }
        }
    }
}
