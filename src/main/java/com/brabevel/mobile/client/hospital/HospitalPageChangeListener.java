/*
 * Listens for ViewPager page changes and keeps a reference to a HospitalMainActivity, but all
 * three callbacks are empty, so scrolling or selecting a page does nothing here.
 */
package com.brabevel.mobile.client.hospital;

import android.support.v4.view.ViewPager;

/**
 * 科室页面切换
 */
class HospitalPageChangeListener implements ViewPager.OnPageChangeListener {
    final HospitalMainActivity activity;

    HospitalPageChangeListener(HospitalMainActivity activity) {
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
