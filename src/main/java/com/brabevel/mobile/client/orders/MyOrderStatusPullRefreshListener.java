/*
 * Handles a pull on the order list. It stamps the refresh header with the current abbreviated date
 * and time, then reloads the orders with AppConstants.indexOne. That is the value
 * MyOrderStatusLoadCallback compares its statusType against to replace the list rather than append
 * to it.
 */
package com.brabevel.mobile.client.orders;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.brabevel.mobile.client.config2.AppConstants;
import com.brabevel.mobile.core.util.ContextHolder;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

class MyOrderStatusPullRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
	final MyOrderByStatusFragment fragment;
	
	MyOrderStatusPullRefreshListener(MyOrderByStatusFragment statusFragment) {
		this.fragment = statusFragment;
	}

    @Override
    public void onRefresh(final PullToRefreshBase<ListView> refreshView) {
        // Formatted through the application context so it follows the device locale.
        String label = DateUtils.formatDateTime(ContextHolder.getContext(), System.currentTimeMillis(),
                DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);

        // Update the LastUpdatedLabel
        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
        
        fragment.loadOrders(AppConstants.indexOne);
    }

}
