/*
 * When the last list item becomes visible, it asks the fragment to load orders with
 * AppConstants.indexTwo; pull-to-refresh uses indexOne instead.
 */
package com.brabevel.mobile.client.orders;

import com.brabevel.mobile.client.config2.AppConstants;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

class MyOrderStatusLoadMoreListener implements PullToRefreshBase.OnLastItemVisibleListener {
	final MyOrderByStatusFragment fragment;
	
	MyOrderStatusLoadMoreListener(MyOrderByStatusFragment statusFragment) {
		this.fragment = statusFragment;
	}
	

	@Override
	public void onLastItemVisible() {
		fragment.loadOrders(AppConstants.indexTwo);
	}
    
}
