/*
 * Turns the pull gesture into a page number on FacultySearchActivity and starts the request.
 * FacultyHandler steps the page back if the load fails or comes back empty.
 */
package com.brabevel.mobile.client.freeregister;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;

/**
 * Pulling from the start reloads page 1, pulling from the end loads the next page.
 */
class FacultyRefreshListener implements OnRefreshListener<ListView> {
    final FacultySearchActivity activity;

    FacultyRefreshListener(FacultySearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        // A pull from the top restarts at page 1, and the handler then clears the list.
        if (refreshView.getCurrentMode() == Mode.PULL_FROM_START) {
            activity.pageNo = 1;
        } else {
            // Incremented before the request, so the handler sees the page being loaded.
            activity.pageNo++;
        }
        activity.searchDepart();
    }
}
