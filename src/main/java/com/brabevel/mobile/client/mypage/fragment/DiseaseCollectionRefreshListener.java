/*
 * Pages the disease collection list: a pull-down restarts at page one and a pull-up asks for the
 * next page, each calling loadCollections after pageNo is updated.
 */
package com.brabevel.mobile.client.mypage.fragment;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class DiseaseCollectionRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView>
{
    final DiseaseCollectionFragment fragment;
    
    DiseaseCollectionRefreshListener(final DiseaseCollectionFragment fragment) {
        super();
        this.fragment = fragment;
    }
    
    @Override
    public void onPullDownToRefresh(final PullToRefreshBase<ListView> refreshView) {
        this.fragment.pageNo = 1;
        this.fragment.dataList.clear();
        // Turns pull-up back on. The list callback switches the view to PULL_FROM_START once a
        // later page comes back empty.
        this.fragment.listView.setMode(PullToRefreshBase.Mode.BOTH);
        this.fragment.loadCollections();
    }
    
    @Override
    public void onPullUpToRefresh(final PullToRefreshBase<ListView> refreshView) {
        // pageNo is raised before loading, and a failed request lowers it again in the list
        // callback, e.g. 2 becomes 3, then goes back to 2.
        ++this.fragment.pageNo;
        this.fragment.loadCollections();
    }
}
