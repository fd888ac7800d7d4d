/*
 * Keeps horizontal swipes inside a ViewPager nested in a scrolling parent by asking that parent to
 * stop intercepting whenever the pager itself handles a touch event.
 */
package com.brabevel.mobile.client.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 功能：嵌在可滚动父容器里的 ViewPager，触摸期间不让父容器拦截，左右滑动交给自己。
 */
public class ChildViewPager extends ViewPager {

    public ChildViewPager(Context context) {
        super(context);
    }

    public ChildViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The request holds only for the current gesture, because a ViewGroup clears it on the
        // next down, up or cancel, so it is repeated on every event.
        getParent().requestDisallowInterceptTouchEvent(true);
        return super.onTouchEvent(ev);
    }
}
