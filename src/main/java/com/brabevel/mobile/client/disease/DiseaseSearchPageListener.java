/*
 * Keeps DiseaseSearchActivity.initialPage in step with the ViewPager. Each page selection writes
 * the new position there, while the scroll progress and scroll state callbacks do nothing.
 */
package com.brabevel.mobile.client.disease;

import android.support.v4.view.ViewPager;

/**
 * 页面切换监听
 */
class DiseaseSearchPageListener implements ViewPager.OnPageChangeListener {
    final DiseaseSearchActivity activity;

    DiseaseSearchPageListener(DiseaseSearchActivity activity){
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageSelected(int position) {
        // ViewPager positions are zero-based, so the first page stores 0.
        activity.initialPage = position;
    }
}
