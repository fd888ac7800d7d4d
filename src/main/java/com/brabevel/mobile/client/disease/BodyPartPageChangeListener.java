/*
 * Page-change listener for a ViewPager that holds its GetBodyPartTagActivity; its three callbacks
 * have empty bodies, so scrolling or selecting a page triggers nothing here.
 */
package com.brabevel.mobile.client.disease;

import android.support.v4.view.ViewPager;

/**
 * 人体部位页面切换
 */
class BodyPartPageChangeListener implements ViewPager.OnPageChangeListener {
    final GetBodyPartTagActivity activity;

    BodyPartPageChangeListener(GetBodyPartTagActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
