package com.brabevel.mobile.client.orders;

import com.brabevel.mobile.client.widget.ScrollTabIndicatorWidget;

/**
 * Click listener used to switch pages depending on scroll stripDrawable tab selected. It is also
 * used to set the current scroll stripDrawable tab.
 */
class MyOrdersTabClickListener implements ScrollTabIndicatorWidget.OnTabClickListener {
    final MyOrdersFragment fragment;

    MyOrdersTabClickListener(MyOrdersFragment myOrdersFragment) {
        this.fragment = myOrdersFragment;
    }

    @Override
    public void onClickTabChanged(int clickedTabIndex) {
        // Set here as well as in onPageSelected, so it is current even before the pager reports
        // the change.
        fragment.selectedTab = clickedTabIndex;
        fragment.pager.setCurrentItem(clickedTabIndex);
    }

    /**
     * Re-clicking or double-clicking the current tab does nothing.
     */
    @Override
    public void onClickTabNotChanged(int clickedTabIndex) {
        // nop
    }

    @Override
    public void onDoubleClickTabNotChanged(int doubleClickedTabIndex) {
        // nop
    }

}
