/*
 * When the list is scrolled to its last item, asks the activity to load friends with
 * AppConstants.indexTwo, the load type used for follow-up pages rather than the indexOne used on
 * refresh.
 */
package com.brabevel.mobile.client.mypage;

import com.brabevel.mobile.client.config2.AppConstants;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * 拉底部监听
 */
class FriendLastItemListener implements PullToRefreshBase.OnLastItemVisibleListener {

    final RecommendFriendActivity activity;

    FriendLastItemListener(RecommendFriendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLastItemVisible() {

        activity.loadFriends(AppConstants.indexTwo);

    }
}
