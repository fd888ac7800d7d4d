/*
 * Hosts the order screen: a scroll tab indicator above a ViewPager of six MyOrderByStatusFragment
 * pages, swapped for a sign-in prompt when no user is logged in. onCreateView inflates the layout,
 * registers with the default EventBus and finds the views. It then adds tabs and pages and binds
 * listeners, so tab clicks drive the pager and page changes drive the indicator and selectedTab.
 * The indicator is static, so those listeners reach it through the fragment, and onDestroyView
 * unregisters the fragment and releases the indicator.
 */
package com.brabevel.mobile.client.orders;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.dialog.CountdownFloatWindow;
import com.brabevel.mobile.client.homepage.BaseHomepageFragment;
import com.brabevel.mobile.client.homepage.HomePageTabSelectedEvent;
import com.brabevel.mobile.client.homepage.MyOrdersEvent;
import com.brabevel.mobile.client.jump.navigation.JumpHelper;
import com.brabevel.mobile.client.mypage.login.LoginModel;
import com.brabevel.mobile.client.orders.adapter.OrderPageAdapter;
import com.brabevel.mobile.client.widget.ScrollTabIndicatorWidget;
import com.brabevel.mobile.core.log.Logger;

import de.greenrobot.event.EventBus;

public class MyOrdersFragment extends BaseHomepageFragment implements View.OnClickListener {
    /**
     * Serves both as the log tag and as the source passed to the login jump.
     */
    private final String logTag = "MyOrderListFragment";
    private Context context;
    private View rootView;

    private OrderPageAdapter pageAdapter;
    ViewPager pager;

    private MyOrderByStatusFragment statusFragment1;
    private MyOrderByStatusFragment statusFragment2;
    private MyOrderByStatusFragment statusFragment3;
    private MyOrderByStatusFragment statusFragment4;
    private MyOrderByStatusFragment statusFragment5;
    private MyOrderByStatusFragment statusFragment0;

    /**
     * Static, so one reference is shared by all instances; onDestroyView clears it only when it
     * still holds this view's widget.
     */
    public static ScrollTabIndicatorWidget tabIndicator;
    private String[] titles;
    /**
     * Written by both the tab click listener and the page change listener.
     */
    int selectedTab = 0;

    private LinearLayout noLoginView;
    private TextView loginTextView;
    private LinearLayout orderIndicatorView;

    /**
     * Must run right after inflation, because initTabsAndPages and bindListeners read the
     * tabIndicator and pager set here.
     */
    private void initLoadingDialog() {
        loginTextView = (TextView) rootView.findViewById(R.id.id_login_tv);
        loginTextView.setOnClickListener(this);
        tabIndicator = (ScrollTabIndicatorWidget) rootView.findViewById(R.id.id_my_order_indictor_layout);
        pager = (ViewPager) rootView.findViewById(R.id.id_my_order_view_pager);
        orderIndicatorView = (LinearLayout) rootView.findViewById(R.id.id_my_order_indictor_view);
        noLoginView = (LinearLayout) rootView.findViewById(R.id.id_no_login_view);
    }

    private void initTabsAndPages() {
        titles = context.getResources().getStringArray(R.array.my_order_title_arr);
        int size = titles.length;
        for (int i = 0; i < size; i++) {
            // Each tab starts with a count of "0" and a tag of "tab" plus its index, for example
            // "tab0" for the first title.
            tabIndicator.addViewHaveNum(titles[i], "tab" + i, "0");
        }

        tabIndicator.setCurrentTab(0);
        tabIndicator.setScrollStripHeightResId(R.dimen.yy_dimens_2);
        tabIndicator.setScrollStripDrawable(new ColorDrawable(getResources().getColor(R.color.yy_color_46d9c2)));

        tabIndicator.setBottomStripHeightResId(R.dimen.yy_dimens_2);
        tabIndicator.setBottomStripDrawable(R.color.yy_color_ffe3e3e3);

        /* 初始化Pager */
        pageAdapter = new OrderPageAdapter(getFragmentManager());

        // Keys "1" to "5" take pages 0 to 4 and key "0" takes page 5. The adapter order must
        // follow this, since tab i and page i share one index.
        statusFragment1 = new MyOrderByStatusFragment("1", 0);
        statusFragment2 = new MyOrderByStatusFragment("2", 1);
        statusFragment3 = new MyOrderByStatusFragment("3", 2);
        statusFragment4 = new MyOrderByStatusFragment("4", 3);
        statusFragment5 = new MyOrderByStatusFragment("5", 4);
        statusFragment0 = new MyOrderByStatusFragment("0", 5);
        pageAdapter.addFragment(statusFragment1);
        pageAdapter.addFragment(statusFragment2);
        pageAdapter.addFragment(statusFragment3);
        pageAdapter.addFragment(statusFragment4);
        pageAdapter.addFragment(statusFragment5);
        pageAdapter.addFragment(statusFragment0);

        pager.setAdapter(pageAdapter);

    }

    private void bindListeners() {
        tabIndicator.setOnTabClickListener(new MyOrdersTabClickListener(this));
        pager.setOnPageChangeListener(new MyOrdersPageChangeListener(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_login_tv:
                JumpHelper.jumpToLogin(context, logTag);
                break;
            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getActivity();
        Logger.log(logTag, "MyOrderListFragment oncreate....");

        rootView = inflater.inflate(R.layout.fragment_my_orders, container, false);
        // Registered here and unregistered in onDestroyView, as the pager creates the view again.
        EventBus.getDefault().register(this);

        initLoadingDialog();
        initTabsAndPages();
        bindListeners();

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // A newer instance that has already replaced the static field keeps its widget.
        if (rootView != null && tabIndicator == rootView.findViewById(R.id.id_my_order_indictor_layout)) {
            tabIndicator = null;
        }
    }

    /**
     * Jumps to page 1, the tab with status key "2".
     */
    public void onEvent(MyOrdersEvent event) {
        pager.setCurrentItem(1);
    }

    /**
     * Also posted by MyOrderStatusLoadCallback after each load. On page 1 it hides the countdown
     * float window, and the login state picks the indicator or the sign-in view.
     */
    public void onEvent(HomePageTabSelectedEvent event) {
        if (pager.getCurrentItem() == 1) {
            CountdownFloatWindow.hideAlertView();
        }

        if (LoginModel.isLoggedIn()) {
            orderIndicatorView.setVisibility(View.VISIBLE);
            noLoginView.setVisibility(View.GONE);
        } else {
            orderIndicatorView.setVisibility(View.GONE);
            noLoginView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Rechecked on every resume, so coming back from the login screen opened by onClick
        // reveals the tabs.
        if (LoginModel.isLoggedIn()) {
            orderIndicatorView.setVisibility(View.VISIBLE);
            noLoginView.setVisibility(View.GONE);
        } else {
            orderIndicatorView.setVisibility(View.GONE);
            noLoginView.setVisibility(View.VISIBLE);
        }
    }

}
