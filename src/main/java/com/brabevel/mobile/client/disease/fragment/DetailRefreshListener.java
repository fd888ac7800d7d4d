/*
 * Turns the pull gestures of a detail fragment's pull-to-refresh scroll view into item navigation:
 * pulling down asks the fragment's listener for the previous item and pulling up for the next, and
 * nothing is reloaded.
 */
package com.brabevel.mobile.client.disease.fragment;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class DetailRefreshListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {

    final BaseDetailFragment fragment;

    DetailRefreshListener(BaseDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        // Ends the refresh state at once, since no data is fetched here; the listener call is
        // skipped when it is null.
        fragment.scrollView.onRefreshComplete();

        if (fragment.listener != null) {
            fragment.listener.changeToPreItem();
        }
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        fragment.scrollView.onRefreshComplete();
        if (fragment.listener != null) {
            fragment.listener.changeToNextItem();
        }
    }
}
