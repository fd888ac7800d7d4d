/*
 * Feeds the disease search pager straight from the activity's fragments list. The count is the
 * list size and each position returns the fragment at that index, so the list must be filled
 * before the adapter is attached.
 */
package com.brabevel.mobile.client.finddoctor;

import android.app.Fragment;
import android.app.FragmentManager;
import android.support.v13.app.FragmentPagerAdapter;

/**
 * 用于ViewPager数据填充
 */
public class SearchDiseaseActivity$MyPageAdapter extends FragmentPagerAdapter {
    final SearchDiseaseActivity activity;

    public SearchDiseaseActivity$MyPageAdapter(SearchDiseaseActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return activity.fragments.get(position);
    }

}
