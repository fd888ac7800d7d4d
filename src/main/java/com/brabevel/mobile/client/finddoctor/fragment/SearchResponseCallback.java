/*
 * Handles each paged search reply for SearchFragment. After the loading view and the pull
 * animation stop, a status-0 CommonListResponse either replaces the results (indexOne) or appends
 * the first group's rows to items for a later page. An empty later page, a non-zero status and a
 * missing payload each undo the page increment; failures show the empty prompt when nothing is
 * loaded yet and a toast otherwise.
 */
package com.brabevel.mobile.client.finddoctor.fragment;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.brabevel.mobile.callback.ResultCallback;
import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.config2.AppConstants;
import com.brabevel.mobile.client.finddoctor.adapter.SearchItemAdapter;
import com.brabevel.mobile.client.finddoctor.bean.SearchAllBean;
import com.brabevel.mobile.core.widget.YYToast;
import com.brabevel.mobile.http.bean.CommonListResponse;

class SearchResponseCallback implements ResultCallback {
	final SearchFragment fragment;
	final int dataTag;

	SearchResponseCallback(SearchFragment fragment, int dataTag) {
		this.fragment = fragment;
		this.dataTag = dataTag;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void callback(int statusCode, String msg, String op, Object data) {
		fragment.loadingGone();
		fragment.listView.onRefreshComplete();
		if (data != null && data instanceof CommonListResponse) {
			CommonListResponse<SearchAllBean> response = (CommonListResponse<SearchAllBean>) data;
			if (statusCode == 0) {
				if (dataTag == AppConstants.indexOne) {
					fragment.allResults = response.getData();
					// Only the first group of the reply is shown; its type is read only when that
					// group has a row list, else the adapter gets null.
					fragment.items = fragment.allResults != null && fragment.allResults.size() > 0 ? fragment.allResults.get(0).getList() : null;
					String type = fragment.items != null ? fragment.allResults.get(0).getType() : null;
					fragment.itemAdapter = new SearchItemAdapter(
							fragment.activity, fragment.items, type);
					fragment.listView.setAdapter(fragment.itemAdapter);
					fragment.showEmptyItemsPrompt("6.1");
				} else if (response.getData() != null
						&& response.getData().size() > 0
						&& null != response.getData().get(0).getList()
						&& response.getData().get(0).getList().size() > 0) {
					fragment.items.addAll(response.getData().get(0).getList());
					fragment.itemAdapter.notifyDataSetChanged();
				} else {
					// Example: page 3 comes back empty, so page returns to 2 and the next request
					// asks for 3 again; pull-up then stays off under PULL_FROM_START until a
					// pull-down resets the mode.
					if (fragment.page > 1) {
						fragment.page--;
					}
					YYToast.showNormalShortToast(R.string.public_info_get_last_data);
					fragment.listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
				}
			} else {
				if (fragment.page > 1) {
					fragment.page--;
				}
				if (fragment.allResults == null
						|| fragment.allResults.size() == 0) {
					fragment.showEmptyPrompt("6.2");
				} else {
					YYToast.showNormalShortToast(R.string.public_info_get_data_fail_toast_prompt);
				}
			}
		} else {
			if (fragment.page > 1) {
				fragment.page--;
			}
			if (fragment.allResults == null
					|| fragment.allResults.size() == 0) {
				fragment.showEmptyPrompt("6.2");
			} else {
				YYToast.showNormalShortToast(R.string.public_info_get_data_fail_toast_prompt);
			}
		}
	}

}
