/*
 * Pager adapter that reads the activity's fragments list on every call, so its page count and the
 * page at each position always follow that list.
 */
package com.brabevel.mobile.client.mypage;

import android.app.Fragment;
import android.app.FragmentManager;
import android.support.v13.app.FragmentPagerAdapter;

public class MyCollectionActivity$MyPageAdapter extends FragmentPagerAdapter {
	final MyCollectionActivity activity;
	public MyCollectionActivity$MyPageAdapter(MyCollectionActivity activity, FragmentManager fm) {
		super(fm);
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return this.activity.fragments.size();
	}

	@Override
	public Fragment getItem(int arg0) {
		return this.activity.fragments.get(arg0);
	}

}
