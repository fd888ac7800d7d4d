/*
 * Mirrors pager movement onto MyOrdersFragment's static tab indicator and records the selected
 * page in selectedTab. Selecting page 1 hides the countdown float window, and selecting any other
 * page shows it.
 */
package com.brabevel.mobile.client.orders;

import android.support.v4.view.ViewPager;

import com.brabevel.mobile.client.dialog.CountdownFloatWindow;

/**
 * Page change listener that keeps the scroll tab indicator in sync with the pager.
 */
class MyOrdersPageChangeListener implements ViewPager.OnPageChangeListener {
    final MyOrdersFragment fragment;

    MyOrdersPageChangeListener(MyOrdersFragment myOrdersFragment) {
        this.fragment = myOrdersFragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Moves the strip continuously while dragging; positionOffset is the fraction of the way
        // from page position to the next page.
        fragment.tabIndicator.setScrollStripOffset(position, positionOffset);
    }

    @Override
    public void onPageSelected(int position) {
        if(position==1){
            CountdownFloatWindow.hideAlertView();
        }else{
            CountdownFloatWindow.showAlertView();
        }
        fragment.tabIndicator.setCurrentTabButNotInvalidateScrollStrip(position);
        fragment.selectedTab = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

}
