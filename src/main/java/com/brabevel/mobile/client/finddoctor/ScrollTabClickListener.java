/*
 * Switches SearchActivity2's view pager to a tapped tab and records it as currentPage. Taps on the
 * already-selected tab, single or double, do nothing.
 */
package com.brabevel.mobile.client.finddoctor;

import com.brabevel.mobile.client.widget.ScrollTabIndicatorWidget.OnTabClickListener;

class ScrollTabClickListener implements OnTabClickListener {

	final SearchActivity2 activity;
	
	ScrollTabClickListener(SearchActivity2  a) {
		this.activity = a;
	}
	@Override
	public void onClickTabChanged(int tabPosition) {
		// PageChangeListener also sets currentPage when a swipe selects a page.
		activity.currentPage = tabPosition;
		activity.viewPager.setCurrentItem(tabPosition);
	}

	@Override
	public void onClickTabNotChanged(int tabPosition) {
		
	}

	@Override
	public void onDoubleClickTabNotChanged(int tabPosition) {

	}
	
}
