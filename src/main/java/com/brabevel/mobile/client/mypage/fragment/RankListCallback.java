/*
 * Runs when a rank collection page request returns and shares page, rankList, collectionNumText
 * and listView with the fragment and RankCollectionRefreshListener. It hides the loading indicator
 * first, sorts the reply into rows, an empty page or a failure, and ends each path with
 * ensureLoadingDialog. Because the listener and the delete callback set page before each load,
 * page here is the page just requested.
 */
package com.brabevel.mobile.client.mypage.fragment;

import android.util.Log;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.brabevel.mobile.callback.ResultCallback;
import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.mypage.bean.CollectionRankBaseBean;
import com.brabevel.mobile.core.widget.YYToast;
import com.brabevel.mobile.http.bean.CommonResponse;

/**
 * Fills the rank collection list from one page of results into rankList and collectionNumText.
 * Failure paths leave an empty list and a count of "0", except a failed request for a later
 * page, which keeps the loaded rows and steps the page counter back.
 */
class RankListCallback implements ResultCallback
{
    final RankCollectionFragment fragment;
    
    RankListCallback(final RankCollectionFragment fragment) {
        super();
        this.fragment = fragment;
    }
    
    @Override
    public void callback(final int statusCode, final String statusMsg, final String businessCode, final Object result) {
        this.fragment.loadingGone();
        // A successful reply needs statusCode 0 and a CommonResponse; anything else goes to the
        // two failure branches at the end.
        if (statusCode == 0 && result != null && result instanceof CommonResponse) {
            final CommonResponse rankResponse = (CommonResponse)result;
            if (rankResponse != null && rankResponse.getData() != null) {
                final CollectionRankBaseBean collectionRankBean = (CollectionRankBaseBean)rankResponse.getData();
                if (collectionRankBean.getList() != null && collectionRankBean.getList().size() > 0) {
                    this.fragment.collectionNumText.setText(new StringBuilder().append(collectionRankBean.getCount()).toString());
                    this.fragment.rankList.addAll(collectionRankBean.getList());
                    // StringBuilder.append writes the text null for a null count, and this check
                    // shows that as 0 instead.
                    if (new StringBuilder().append(this.fragment.collectionNumText.getText()).toString().equals("null")) {
                        this.fragment.collectionNumText.setText("0");
                    }
                }
                else if (this.fragment.page > 1) {
                    YYToast.showNormalShortToast(R.string.public_info_get_last_data);
                    this.fragment.listView.onRefreshComplete();
                    this.fragment.listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                }
                else if (collectionRankBean.getList() != null && collectionRankBean.getList().size() == 0) {
                    this.fragment.collectionNumText.setText("0");
                    this.fragment.rankList.clear();
                    this.fragment.ensureLoadingDialog();
                }
                Log.i("mDiseaseList", this.fragment.rankList.toString());
                this.fragment.ensureLoadingDialog();
            }
            else {
                this.fragment.collectionNumText.setText("0");
                this.fragment.rankList.clear();
                this.fragment.ensureLoadingDialog();
            }
        }
        else if (this.fragment.page > 1) {
            // A failed later page keeps the loaded rows and steps back, e.g. page 3 becomes 2, so
            // the next pull-up asks for page 3 again.
            this.fragment.page--;
            this.fragment.ensureLoadingDialog();
        }
        else {
            this.fragment.collectionNumText.setText("0");
            this.fragment.rankList.clear();
            this.fragment.ensureLoadingDialog();
        }
    }
}
