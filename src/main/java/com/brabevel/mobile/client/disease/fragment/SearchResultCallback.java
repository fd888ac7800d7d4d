/*
 * Handles one page of disease search results for SearchListFragment. The load value separates a
 * first load, which replaces the list and adapter, from a load-more, which appends to results.
 * When a request fails, or a later page comes back empty, the fragment's page counter is moved
 * back by one. The counter is never moved below 1.
 */
package com.brabevel.mobile.client.disease.fragment;

import com.brabevel.mobile.callback.ResultCallback;
import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.config2.AppConstants;
import com.brabevel.mobile.client.disease.adapter.DiseaseSearchListAdapter;
import com.brabevel.mobile.client.disease.beans.GetDiseaseTagBean;
import com.brabevel.mobile.core.widget.YYToast;
import com.brabevel.mobile.http.bean.CommonListResponse;

import java.util.List;

/**
 * 疾病搜索结果，首次加载替换列表，加载更多时追加
 */
class SearchResultCallback implements ResultCallback {
    final SearchListFragment fragment;
    /**
     * Compared with AppConstants.indexOne; that value marks a fresh load that replaces the
     * results.
     */
    final int load;

    SearchResultCallback(SearchListFragment fragment, int load) {
        this.fragment = fragment;
        this.load = load;
    }

    @Override
    public void callback(int code, String message, String method, Object object) {
        // Called first so the pull indicator stops on every path, including failure.
        fragment.listView.onRefreshComplete();
        if (code != 0 || !(object instanceof CommonListResponse)) {
            // Example: a failed request while page is 3 sets page back to 2. A failure while page
            // is 1 leaves it at 1.
            if (fragment.page > 1) {
                fragment.page--;
            }
            // With nothing on screen, the empty prompt "6.2" is shown. With earlier results on
            // screen, only a toast appears and the list stays.
            if (fragment.results == null || fragment.results.size() == 0) {
                fragment.showEmptyPrompt("6.2");
            } else {
                YYToast.showNormalShortToast(R.string.public_info_get_data_fail_toast_prompt);
            }
            return;
        }
        List<GetDiseaseTagBean> data = ((CommonListResponse<GetDiseaseTagBean>) object).getData();
        // A load-more that arrives while results is still null is treated as a first load.
        if (load == AppConstants.indexOne || fragment.results == null) {
            fragment.results = data;
            fragment.resultAdapter = new DiseaseSearchListAdapter(fragment.context, fragment.results, fragment.word);
            fragment.listView.setAdapter(fragment.resultAdapter);
            // Called on every first load, whatever the size of data.
            fragment.showEmptyPrompt("6.1");
        } else if (data != null && data.size() > 0) {
            fragment.results.addAll(data);
            fragment.resultAdapter.notifyDataSetChanged();
        } else {
            if (fragment.page > 1) {
                fragment.page--;
            }
            YYToast.showNormalShortToast(R.string.public_info_get_last_data);
        }
    }
}
