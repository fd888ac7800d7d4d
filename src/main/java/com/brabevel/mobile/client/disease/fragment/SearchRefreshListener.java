/*
 * Binds the search list's pull gestures to SearchListFragment.loadResults with the keyword fixed
 * at construction: pulling down stamps the current date and time as the last-updated label and
 * reloads page 1, pulling up loads the next page.
 */
package com.brabevel.mobile.client.disease.fragment;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.brabevel.mobile.client.config2.AppConstants;
import com.brabevel.mobile.core.util.ContextHolder;

class SearchRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView>{

    final SearchListFragment fragment;

    final String keyword;
    SearchRefreshListener(SearchListFragment fragment, String searchword){
        this.fragment = fragment;
        keyword = searchword;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        String label = DateUtils.formatDateTime(ContextHolder.getContext(),
                System.currentTimeMillis(),
                DateUtils.FORMAT_SHOW_TIME
                        | DateUtils.FORMAT_SHOW_DATE
                        | DateUtils.FORMAT_ABBREV_ALL);

        // Update the LastUpdatedLabel
        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
        // Keeps both pull directions enabled before reloading the first page.
        fragment.listView.setMode(PullToRefreshBase.Mode.BOTH);
        fragment.loadResults(AppConstants.indexOne, keyword);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // indexTwo makes loadResults advance the page once results exist.
        fragment.loadResults(AppConstants.indexTwo, keyword);
    }
}
