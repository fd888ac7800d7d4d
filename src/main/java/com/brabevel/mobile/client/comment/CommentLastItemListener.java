/*
 * Asks the activity for the next page of comments whenever the list scrolls to its last item.
 */
package com.brabevel.mobile.client.comment;

import com.brabevel.mobile.client.config2.AppConstants;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnLastItemVisibleListener;

class CommentLastItemListener implements OnLastItemVisibleListener {
	
    final DoctorCommentListActivity mOwner;

    CommentLastItemListener(DoctorCommentListActivity owner) {
        mOwner = owner;
    }

    @Override
    public void onLastItemVisible() {
        mOwner.loadComments(AppConstants.indexTwo);
    }
}
