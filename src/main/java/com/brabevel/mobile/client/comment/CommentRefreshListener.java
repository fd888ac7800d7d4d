/*
 * Handles a pull-down refresh. It stamps the list's loading header with the current date and time
 * as the last-updated label, then asks the activity to reload comments from the first page.
 */
package com.brabevel.mobile.client.comment;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.brabevel.mobile.client.config2.AppConstants;
import com.brabevel.mobile.core.util.ContextHolder;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;

class CommentRefreshListener implements OnRefreshListener<ListView> {
	
    final DoctorCommentListActivity mOwner;

    CommentRefreshListener(DoctorCommentListActivity owner) {
        mOwner = owner;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        // FORMAT_ABBREV_ALL shortens month and weekday names so the label fits the header.
        String label = DateUtils.formatDateTime(ContextHolder.getContext(), System
                .currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME
                | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
        // indexOne makes loadComments reset pageIndex to 1.
        mOwner.loadComments(AppConstants.indexOne);
    }
}
