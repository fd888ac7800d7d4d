/*
 * Receives the result of one comment-list request and writes it into the activity's shared fields.
 * A first-page request (indexOne), or any result that arrives before an adapter exists, replaces
 * the comment list and builds a new adapter; later pages are appended to the existing list. On
 * failure the page counter steps back. Every path ends the list's refresh indicator.
 */
package com.brabevel.mobile.client.comment;

import android.widget.ListView;

import com.brabevel.mobile.callback.ResultCallback;
import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.comment.adapter.CommentAdapter;
import com.brabevel.mobile.client.comment.bean.CommentBean;
import com.brabevel.mobile.client.config2.AppConstants;
import com.brabevel.mobile.core.widget.YYToast;
import com.brabevel.mobile.http.bean.CommonListResponse;

class CommentRequestCallback implements ResultCallback {
	
    final DoctorCommentListActivity mOwner;

    final int mRequestType;

    CommentRequestCallback(DoctorCommentListActivity owner, int requestType) {
        mOwner = owner;
        mRequestType = requestType;
    }

    @Override
    public void callback(int errcode, String message, String report, Object data) {
        if (errcode == 0 && data != null && data instanceof CommonListResponse) {
            @SuppressWarnings("unchecked")
			final CommonListResponse<CommentBean> tempResponse = (CommonListResponse<CommentBean>) data;
            mOwner.response = tempResponse;

            if (mOwner.adapter != null && mRequestType != AppConstants.indexOne) {
                mOwner.comments.addAll(mOwner.response.getData());
                mOwner.adapter.notifyDataSetChanged();
            } else {
                mOwner.comments = mOwner.response.getData();
                // An empty result with no adapter yet shows a no-data toast and leaves the list
                // without an adapter. If an adapter exists, an empty refresh still gets a new
                // adapter over the empty data.
                if (mOwner.adapter == null && (mOwner.comments == null || mOwner.comments.size() == 0)) {
                    mOwner.pageIndex = 1;

                    YYToast.showNormalShortToast(R.string.public_info_data_zero_prompt);
                    mOwner.listView.onRefreshComplete();
                    return;
                }
                mOwner.adapter = new CommentAdapter(mOwner.context, mOwner.comments);
                ((ListView) mOwner.listView.getRefreshableView()).setAdapter(mOwner.adapter);
                mOwner.adapter.notifyDataSetChanged();
            }
        } else { // fail
            // If page 3 fails, pageIndex drops back to 2, so the next paging request asks for page
            // 3 again.
            if (mOwner.pageIndex > 1) {
                mOwner.pageIndex--;
            }

            YYToast.showNormalShortToast(R.string.public_info_get_data_fail_prompt);
        }
        
        mOwner.listView.onRefreshComplete();
    }
}
