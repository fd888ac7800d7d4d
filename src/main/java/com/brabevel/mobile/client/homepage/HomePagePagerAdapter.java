/*
 * Supplies the home activity's pager with its four tabs. Each fragment is built by reflection from
 * pageClasses and given the PageInfo for its index and the activity. It is then kept in
 * cachedFragments so the activity can reach it through getFragment.
 */
package com.brabevel.mobile.client.homepage;

import android.app.Fragment;
import android.app.FragmentManager;
import android.support.v13.app.FragmentPagerAdapter;

import com.brabevel.mobile.client.disease.fragment.DiseaseWikipediaFragment;
import com.brabevel.mobile.client.mypage.MyPageFragment;
import com.brabevel.mobile.client.orders.MyOrdersFragment;
import com.brabevel.mobile.core.log.Logger;

class HomePagePagerAdapter extends FragmentPagerAdapter {
	final HomePageActivity activity;

	/**
	 * The order must match PageInfo.fromIndex, since one index picks both a page's class and its
	 * PageInfo.
	 */
	private final Class[] pageClasses = new Class[] { HomePageFragment.class, DiseaseWikipediaFragment.class,
			MyOrdersFragment.class, MyPageFragment.class };

	private final BaseHomepageFragment[] cachedFragments = new BaseHomepageFragment[pageClasses.length];

	private final Logger logger = new Logger("HompageActivity.MyPager");

	public HomePagePagerAdapter(HomePageActivity activity, FragmentManager fm) {
		super(fm);
		this.activity = activity;
	}

	/**
	 * Returns null for a position until the pager has called getItem for it.
	 */
	public BaseHomepageFragment getFragment(int position) {
		return cachedFragments[position];
	}

	@Override
	public int getCount() {
		return pageClasses.length;
	}

	@Override
	public Fragment getItem(int position) {
		logger.d("getItem");

		BaseHomepageFragment fragment = null;
		try {
			fragment = (BaseHomepageFragment) pageClasses[position].newInstance();
			fragment.setPageInfo(PageInfo.fromIndex(position));
			fragment.setHomePageActivity(activity);
		} catch (InstantiationException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
		// The cache entry is overwritten each time getItem runs, so it holds the latest instance
		// for that position.
		cachedFragments[position] = fragment;
		return fragment;
	}
}
