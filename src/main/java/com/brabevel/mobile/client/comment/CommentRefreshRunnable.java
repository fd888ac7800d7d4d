/*
 * Switches the activity's pull-to-refresh list into its refreshing state when run, after the delay
 * the activity schedules.
 */
package com.brabevel.mobile.client.comment;

class CommentRefreshRunnable implements Runnable {
	
    final DoctorCommentListActivity mOwner;

    CommentRefreshRunnable(DoctorCommentListActivity owner) {
        mOwner = owner;
    }

    @Override
    public void run() {
        mOwner.listView.setRefreshing(true);
    }
}
