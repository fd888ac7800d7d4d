/*
 * Keeps the scroll-tab indicator in step with SearchActivity2's view pager. While the user swipes,
 * the strip moves by the fractional offset. When a page is selected, that tab is marked and its
 * position is recorded as currentPage.
 */
package com.brabevel.mobile.client.finddoctor;

import android.support.v4.view.ViewPager.OnPageChangeListener;

class PageChangeListener  implements OnPageChangeListener {

	final SearchActivity2 activity;
	
	PageChangeListener(SearchActivity2 a) {
		this.activity = a;
	}
	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {
		// ViewPager reports positionOffset from 0 up to 1; for example, 0.5 means halfway from
		// page position to position plus one.
		activity.indicator.setScrollStripOffset(position, positionOffset);
	}

	@Override
	public void onPageSelected(int position) {
		activity.indicator.setCurrentTabButNotInvalidateScrollStrip(position);
		activity.currentPage = position;
	}

}
