/*
 * Switches the friend list's pull-to-refresh view into its refreshing state when run.
 */
package com.brabevel.mobile.client.mypage;

class RefreshStartRunnable implements Runnable {

    final RecommendFriendActivity activity;

    RefreshStartRunnable(RecommendFriendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {

        activity.listView.setRefreshing(true);
    }
}
