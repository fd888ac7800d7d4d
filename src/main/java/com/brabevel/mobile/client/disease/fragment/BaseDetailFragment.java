/*
 * Base for detail pages that sets up a subclass's pull-to-refresh scroll view. Once the view
 * exists, the mode depends on the "isFirstItem" and "isLastItem" arguments, and a
 * DetailRefreshListener built with this fragment handles refreshes. Subclasses must assign
 * scrollView before onViewCreated runs, or the setup is skipped.
 */
package com.brabevel.mobile.client.disease.fragment;

import android.os.Bundle;
import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.brabevel.mobile.client.BaseFragment;
import com.brabevel.mobile.client.disease.callback.ItemSwitcher;

public class BaseDetailFragment extends BaseFragment {

    private boolean isFirstItem;
    private boolean isLastItem;
    public PullToRefreshScrollView scrollView;
    public ItemSwitcher listener;

    public BaseDetailFragment() {

    }

    /**
     * Only this constructor sets listener; the no-argument one leaves it null.
     */
    public BaseDetailFragment(ItemSwitcher listener) {
        this.listener = listener;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setScrollViewPullToRefresh();
    }

    /**
     * 设置下拉刷新属性,第一个 Item 与 最后一个 Item 设置不同的 Mode
     *
     */
    public void setScrollViewPullToRefresh() {
        if (null == scrollView) {
            return;
        }
        // Requires arguments to be set; missing keys read as false.
        isFirstItem = getArguments().getBoolean("isFirstItem");
        isLastItem = getArguments().getBoolean("isLastItem");
        if (isFirstItem) {
            scrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        }
        // With both flags true the later call wins, so a single item pulls from the start; with
        // neither, the scroll view keeps the mode it already had.
        if (isLastItem) {
            scrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        }
        scrollView.setOnRefreshListener(new DetailRefreshListener(this));
    }
}
