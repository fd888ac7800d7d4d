/*
 * Applies one page of rank-list results to MainRankActivity's pull-to-refresh list. The
 * requestType given at construction decides the case: the first page replaces the list and builds
 * a new adapter, and a later page is appended to the existing list. On failure the activity's page
 * counter is stepped back by one, and the user gets either a toast or a prompt, depending on
 * whether any rows are already listed. Every path ends by marking the refresh complete.
 */
package com.brabevel.mobile.client.finddoctor;

import android.widget.ListView;

import com.brabevel.mobile.callback.ResultCallback;
import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.config2.AppConstants;
import com.brabevel.mobile.client.finddoctor.adapter.RankListAdapter;
import com.brabevel.mobile.core.widget.YYToast;
import com.brabevel.mobile.http.bean.CommonListResponse;

class RankListCallback implements ResultCallback {
    final MainRankActivity rankActivity;
    /**
     * Compared with AppConstants.indexOne to tell a first-page load from a load-more request.
     */
    final int requestType;

    RankListCallback(MainRankActivity mainrankactivity, int i) {
        rankActivity = mainrankactivity;
        requestType = i;
    }

    public void callback(int resultType, String s, String s1, Object result) {
        if(result == null || !(result instanceof CommonListResponse)) {
            // Steps the page back so the same page is requested again next time, but never below
            // 1: for example, 3 becomes 2 while 1 stays 1.
            if(rankActivity.pageIndex > 1)
                rankActivity.pageIndex = -1 + rankActivity.pageIndex;
            // An error over an already filled list only shows a toast, so the rows stay visible;
            // an empty list gets the prompt view instead.
            if(rankActivity.rankList != null && rankActivity.rankList.size() != 0)
                YYToast.showNormalShortToast(R.string.public_info_get_data_fail_toast_prompt);
            else
                rankActivity.showPrompt("3.2");
        } else {
            // The response is stored on the activity even when the result code reports an error.
            rankActivity.response = (CommonListResponse)result;
            if(resultType == 0) {
                // A first-page load also needs non-null data. With null data it falls to the next
                // branch and is treated like an empty page.
                if(requestType == AppConstants.indexOne && rankActivity.response.getData() != null) {
                    rankActivity.rankList = rankActivity.response.getData();
                    rankActivity.adapter = new RankListAdapter(rankActivity.appContext, rankActivity.rankList);
                    ((ListView)rankActivity.listView.getRefreshableView()).setAdapter(rankActivity.adapter);
                    rankActivity.showPrompt("3.1");
                } else
                if(rankActivity.response.getData() == null || rankActivity.response.getData() == null || rankActivity.response.getData().size() <= 0) {
                    if(rankActivity.pageIndex > 1)
                        rankActivity.pageIndex = -1 + rankActivity.pageIndex;
                    YYToast.showNormalShortToast(R.string.public_info_get_last_data);
                } else {
                    // Appending relies on rankList and adapter having been set by an earlier
                    // first-page load.
                    rankActivity.rankList.addAll(rankActivity.response.getData());
                    rankActivity.adapter.notifyDataSetChanged();
                }
            } else
            if(rankActivity.rankList != null && rankActivity.rankList.size() != 0)
                YYToast.showNormalShortToast(R.string.public_info_get_data_fail_toast_prompt);
            else
                rankActivity.showPrompt("3.2");
        }
        // Runs on every path, so the pull-to-refresh indicator always stops.
        rankActivity.listView.onRefreshComplete();
    }
}
