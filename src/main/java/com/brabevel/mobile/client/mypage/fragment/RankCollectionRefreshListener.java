/*
 * Pages the rank collection list: a pull-down restarts at page one and a pull-up asks for the next
 * page, each calling loadCollection after page is updated.
 */
package com.brabevel.mobile.client.mypage.fragment;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class RankCollectionRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView>
{
    final RankCollectionFragment fragment;
    
    RankCollectionRefreshListener(final RankCollectionFragment fragment) {
        super();
        this.fragment = fragment;
    }
    
    @Override
    public void onPullDownToRefresh(final PullToRefreshBase<ListView> refreshView) {
        this.fragment.page = 1;
        this.fragment.rankList.clear();
        // Turns pull-up back on. RankListCallback switches to PULL_FROM_START when a later page
        // comes back empty.
        this.fragment.listView.setMode(PullToRefreshBase.Mode.BOTH);
        this.fragment.loadCollection();
    }
    
    @Override
    public void onPullUpToRefresh(final PullToRefreshBase<ListView> refreshView) {
        // page is raised before loading, and a failed request steps it back in RankListCallback,
        // e.g. 2 becomes 3, then goes back to 2.
        ++this.fragment.page;
        this.fragment.loadCollection();
    }
}
