/*
 * Ignores the last-item-visible event, so reaching the end of the main ranking list starts no
 * further loading.
 */
package com.brabevel.mobile.client.finddoctor;

import com.handmark.pulltorefresh.library.PullToRefreshBase.OnLastItemVisibleListener;

class MainRankLoadMoreListener   implements OnLastItemVisibleListener {
	final MainRankActivity activity;
	
	MainRankLoadMoreListener(MainRankActivity a) {
		this.activity = a;
	}
	@Override
	public void onLastItemVisible() {
		// 此页不加载更多
	}
 
}
