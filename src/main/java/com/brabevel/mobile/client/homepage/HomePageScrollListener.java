/*
 * Asks for the next page of the active nearby list when the scroll view reports the bottom. It
 * does not ask while a load is in progress or when the view has scrolled 100 pixels or less.
 */
package com.brabevel.mobile.client.homepage;

import com.brabevel.mobile.client.widget.NotifyingScrollView.OnScrollToBottomListener;

class HomePageScrollListener implements OnScrollToBottomListener {
	final HomePageFragment fragment;

	HomePageScrollListener(HomePageFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onScrollBottomListener(boolean isScrollBottom) {
		if (!fragment.nearbyLoading && isScrollBottom && fragment.scrollView.getScrollY() > 100) {
			if (fragment.nearbyMode == 0) {
				fragment.requestNearbyHospitals(1);
			} else {
				fragment.requestNearbyDrugStores(1);
			}
		}
	}
}
