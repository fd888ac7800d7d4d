/*
 * Extends ScrollView to pass every scroll change to two independent, optional listeners. One
 * receives the view and the raw offsets. The other receives, on each change, a flag saying whether
 * the bottom has been reached.
 */
package com.brabevel.mobile.client.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 功能：滚动时通知 OnScrollChangedListener，并告诉 OnScrollToBottomListener 是否已滚到底部。
 */
public class NotifyingScrollView extends ScrollView {

    public interface OnScrollChangedListener {
        void onScrollChanged(ScrollView who, int l, int t, int oldl, int oldt);
    }

    public interface OnScrollToBottomListener {
        void onScrollBottomListener(boolean isScrollBottom);
    }

    private OnScrollChangedListener mOnScrollChangedListener;
    private OnScrollToBottomListener mOnScrollToBottomListener;

    public NotifyingScrollView(Context context) {
        super(context);
    }

    public NotifyingScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollChangedListener(OnScrollChangedListener listener) {
        mOnScrollChangedListener = listener;
    }

    public void setOnScrollToBottomLintener(OnScrollToBottomListener listener) {
        mOnScrollToBottomListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mOnScrollChangedListener != null) {
            mOnScrollChangedListener.onScrollChanged(this, l, t, oldl, oldt);
        }
        // The flag is recomputed on every scroll change, so true can arrive many times in a row.
        // With no child there is nothing to measure and no call is made. Example: offset 600, view
        // 800, child 1400 gives true.
        if (mOnScrollToBottomListener != null && getChildCount() > 0) {
            mOnScrollToBottomListener.onScrollBottomListener(t + getHeight() >= getChildAt(0).getHeight());
        }
    }
}
