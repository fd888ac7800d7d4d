/*
 * On pull-to-refresh, stamps the header's last-updated label with the current date and time in
 * abbreviated form. It then reloads the friend list with the AppConstants.indexOne load type.
 */
package com.brabevel.mobile.client.mypage;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.brabevel.mobile.client.config2.AppConstants;
import com.brabevel.mobile.core.util.ContextHolder;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * 刷新list监听
 */
class FriendRefreshListener implements PullToRefreshBase.OnRefreshListener< ListView > {

    final RecommendFriendActivity activity;

    FriendRefreshListener(RecommendFriendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh( PullToRefreshBase< ListView > refreshView) {

        // The label is formatted with the application context from ContextHolder, not with the
        // activity.
        String label = DateUtils.formatDateTime(ContextHolder.getContext(), System.currentTimeMillis(),
                DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);

        // Update the LastUpdatedLabel
        refreshView.getLoadingLayoutProxy()
                .setLastUpdatedLabel(label);

        activity.loadFriends(AppConstants.indexOne);
    }
}
