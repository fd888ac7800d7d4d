/*
 * Runs when a disease collection page request returns and shares pageNo, dataList, countView and
 * listView with the fragment and its refresh listener. It hides the loading indicator first, then
 * sorts the reply into rows, an empty page or a failure, and each path ends with
 * ensureLoadingDialog. Because the listener and the delete callback set pageNo before each load,
 * pageNo here is the page that was just requested.
 */
package com.brabevel.mobile.client.mypage.fragment;

import android.util.Log;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.brabevel.mobile.callback.ResultCallback;
import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.mypage.bean.CollectionDiseaseBaseBean;
import com.brabevel.mobile.core.widget.YYToast;
import com.brabevel.mobile.http.bean.CommonResponse;

/**
 * Fills the disease collection list from one page of results, appending rows to dataList and
 * setting countView. Failure paths end with an empty list and a count of "0", except a failed
 * request for a later page, which keeps the loaded rows and steps pageNo back.
 */
class DiseaseListCallback implements ResultCallback
{
    final DiseaseCollectionFragment fragment;
    
    DiseaseListCallback(final DiseaseCollectionFragment fragment) {
        super();
        this.fragment = fragment;
    }
    
    @Override
    public void callback(final int statusCode, final String statusMsg, final String businessCode, final Object result) {
        this.fragment.loadingGone();
        // A successful reply needs statusCode 0 and a CommonResponse; anything else falls to the
        // two failure branches at the end.
        if (statusCode == 0 && result != null && result instanceof CommonResponse) {
            final CommonResponse diseaseResponse = (CommonResponse)result;
            if (diseaseResponse != null && diseaseResponse.getData() != null) {
                final CollectionDiseaseBaseBean collectionDiseaseBean = (CollectionDiseaseBaseBean)diseaseResponse.getData();
                if (collectionDiseaseBean.getList() != null && collectionDiseaseBean.getList().size() > 0) {
                    this.fragment.countView.setText(new StringBuilder().append(collectionDiseaseBean.getCount()).toString());
                    this.fragment.dataList.addAll(collectionDiseaseBean.getList());
                    // StringBuilder.append writes the text null for a null count, so this check
                    // shows a missing count as 0 instead.
                    if (new StringBuilder().append(this.fragment.countView.getText()).toString().equals("null")) {
                        this.fragment.countView.setText("0");
                    }
                }
                else if (this.fragment.pageNo > 1) {
                    YYToast.showNormalShortToast(R.string.public_info_get_last_data);
                    this.fragment.listView.onRefreshComplete();
                    this.fragment.listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                }
                else if (collectionDiseaseBean.getList() != null && collectionDiseaseBean.getList().size() == 0) {
                    this.fragment.countView.setText("0");
                    this.fragment.dataList.clear();
                    this.fragment.ensureLoadingDialog();
                }
                Log.i("mDiseaseList", this.fragment.dataList.toString());
                this.fragment.ensureLoadingDialog();
            }
            else {
                this.fragment.countView.setText("0");
                this.fragment.dataList.clear();
                this.fragment.ensureLoadingDialog();
            }
        }
        else if (this.fragment.pageNo > 1) {
            // A failed later page keeps the rows already shown and steps back, e.g. pageNo 3
            // becomes 2, so the next pull-up asks for page 3 again.
            this.fragment.pageNo--;
            this.fragment.ensureLoadingDialog();
        }
        else {
            this.fragment.countView.setText("0");
            this.fragment.dataList.clear();
            this.fragment.ensureLoadingDialog();
        }
    }
}
