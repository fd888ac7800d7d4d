/*
 * Extends ScrollView so each scroll change is forwarded to the listener, followed by a separate
 * top or bottom callback when the new vertical offset reaches either edge; nothing is reported
 * while no listener is set.
 */
package com.brabevel.mobile.client.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 功能：滚动时通知 OnScrollChangedListener，滚到顶部、底部时另行通知。
 */
public class MyScrollView extends ScrollView {

    private OnScrollChangedListener mListener;

    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollChangedListener(OnScrollChangedListener listener) {
        mListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mListener == null) {
            return;
        }
        mListener.onScrollChanged(l, t, oldl, oldt);
        // Top wins when both hold: content no taller than the view is also at its bottom at offset
        // 0, yet only onScrollTop fires. Bottom means offset plus view height covers the first
        // child, e.g. 600 + 800 >= 1400.
        if (t == 0) {
            mListener.onScrollTop();
        } else if (getChildCount() > 0 && t + getHeight() >= getChildAt(0).getHeight()) {
            mListener.onScrollBottom();
        }
    }
}
