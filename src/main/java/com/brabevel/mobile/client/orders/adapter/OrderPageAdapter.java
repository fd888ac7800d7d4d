/*
 * Feeds a ViewPager with fragments in the order they were added; getCount and getItem read the
 * same list, and getItemId keys pages by fragment identity.
 */
package com.brabevel.mobile.client.orders.adapter;

import android.app.Fragment;
import android.app.FragmentManager;
import android.support.v13.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 按顺序添加的Fragment分页适配器
 */
public class OrderPageAdapter extends FragmentPagerAdapter {

	/**
	 * Insertion order is page order: the first fragment added is page 0.
	 */
	private List<Fragment> fragments = new ArrayList<Fragment>();

	public OrderPageAdapter(FragmentManager fm) {
		super(fm);
	}

	/**
	 * Adding a fragment after the pager has read the adapter takes effect only once
	 * notifyDataSetChanged is called.
	 */
	public void addFragment(Fragment fragment) {
		fragments.add(fragment);
	}

	@Override
	public int getCount() {
		return fragments.size();
	}

	@Override
	public Fragment getItem(int position) {
		return fragments.get(position);
	}

	/** 每个Fragment一个id，新适配器的页面不会被旧页面替换 */
	@Override
	public long getItemId(int position) {
		return System.identityHashCode(fragments.get(position));
	}
}
