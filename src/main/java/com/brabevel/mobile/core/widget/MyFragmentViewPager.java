/*
 * A ViewPager whose touch input can be turned off at runtime; it starts enabled.
 */
package com.brabevel.mobile.core.widget;

import android.app.FragmentManager;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 放 Fragment 页面的 ViewPager；setUserInterfaceEnabled(false) 后自身及子 View 都不再接收触摸。
 */
public class MyFragmentViewPager extends ViewPager {
    private FragmentManager fragmentManager;
    /**
     * Checked on every dispatched event, so a change applies from the next event on.
     */
    private boolean userInterfaceEnabled = true;

    public MyFragmentViewPager(Context context) {
        super(context);
    }

    public MyFragmentViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public void setUserInterfaceEnabled(boolean enabled) {
        this.userInterfaceEnabled = enabled;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // When disabled, super is skipped, so neither the pager nor its children see the event.
        // Returning false on a down event also stops the parent from sending the rest of that
        // gesture here.
        return userInterfaceEnabled && super.dispatchTouchEvent(ev);
    }
}
