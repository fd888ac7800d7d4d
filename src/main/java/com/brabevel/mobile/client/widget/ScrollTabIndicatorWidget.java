/*
 * Builds a horizontal row of tabs inside a HorizontalScrollView, each a title plus an optional
 * count. During dispatchDraw it paints a full-width bottom line and a strip under the current tab.
 * Clicks go through onTabClick, which selects another tab, or reports a single or double click on
 * the current one. setScrollStripOffset lets a pager slide the strip between two tabs and scrolls
 * the row to keep that spot centred; setCurrentTab combines selection with a zero offset. Neither
 * strip is drawn until its drawable is set, and both heights default to zero.
 */
package com.brabevel.mobile.client.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 功能：可横向滚动的标签栏。当前标签下画滚动条（scroll strip），整个底部画一条底线（bottom strip）；
 * 点击标签通知 OnTabClickListener，标签可带数字。
 */
public class ScrollTabIndicatorWidget extends HorizontalScrollView {

    /**
     * Three cases: a click that changes the tab, a repeat click on the current tab, or a repeat
     * click within the platform double-tap timeout of the previous click.
     */
    public interface OnTabClickListener {
        void onClickTabChanged(int tabPosition);

        void onClickTabNotChanged(int tabPosition);

        void onDoubleClickTabNotChanged(int tabPosition);
    }

    /**
     * Title colours for unselected and selected tabs; count labels always use the selected colour.
     */
    private static final int COLOR_NORMAL = 0xff333333;
    private static final int COLOR_SELECTED = 0xff46d9c2;

    /**
     * Holds one child per tab, each a LinearLayout whose child 0 is the title and child 1 the
     * count; setTabViewNum and setCurrentTabButNotInvalidateScrollStrip depend on that order.
     */
    private final LinearLayout mTabsLayout;
    /**
     * Starts at 0, so the first tab added is coloured as selected before any setCurrentTab call.
     */
    private int mCurrentTab;
    /**
     * Tab under which the strip starts, with mStripOffset giving the fraction of the way to the
     * next tab; both are read by dispatchDraw.
     */
    private int mStripPosition;
    private float mStripOffset;
    private Drawable mScrollStripDrawable;
    private Drawable mBottomStripDrawable;
    private int mScrollStripHeight;
    private int mBottomStripHeight;
    /**
     * Time of the previous click on any tab, compared with the double-tap timeout.
     */
    private long mLastClickTime;
    private OnTabClickListener mListener;

    public ScrollTabIndicatorWidget(Context context) {
        this(context, null);
    }

    public ScrollTabIndicatorWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stretches the row to the view width when the tabs are narrower, so the weight on each
        // tab spreads them across it.
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        setWillNotDraw(false);
        mTabsLayout = new LinearLayout(context);
        addView(mTabsLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void addView(String title, String tag) {
        addViewHaveNum(title, tag, null);
    }

    /**
     * 加一个标签；num 为空或 "0" 时不显示数字。
     */
    public void addViewHaveNum(String title, String tag, String num) {
        // Captured before the tab is added, so the click listener and setTabViewNum refer to this
        // tab's position; no code in this class removes tabs, so positions stay stable.
        final int index = mTabsLayout.getChildCount();
        LinearLayout tab = new LinearLayout(getContext());
        tab.setGravity(Gravity.CENTER);
        tab.setTag(tag);
        // 12 dp converted to pixels, e.g. density 2.0 gives 24 px on each side.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        tab.setPadding(padding, 0, padding, 0);
        TextView titleTv = new TextView(getContext());
        titleTv.setText(title);
        titleTv.setTextColor(index == mCurrentTab ? COLOR_SELECTED : COLOR_NORMAL);
        tab.addView(titleTv);
        TextView numTv = new TextView(getContext());
        numTv.setTextColor(COLOR_SELECTED);
        tab.addView(numTv);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onTabClick(index);
            }
        });
        // WRAP_CONTENT with weight 1 gives each tab its text width plus an equal share of any
        // leftover row width.
        mTabsLayout.addView(tab, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, 1));
        // Runs after the tab is attached, because setTabViewNum finds the tab by index in
        // mTabsLayout.
        setTabViewNum(index, num);
    }

    /**
     * Shows num in parentheses, e.g. "5" becomes "(5)". Null, empty or "0" hides the label with
     * GONE so it takes no space, and an index with no tab is ignored.
     */
    public void setTabViewNum(int index, String num) {
        LinearLayout tab = (LinearLayout) mTabsLayout.getChildAt(index);
        if (tab == null) {
            return;
        }
        TextView numTv = (TextView) tab.getChildAt(1);
        boolean show = num != null && num.length() > 0 && !"0".equals(num);
        numTv.setText(show ? "(" + num + ")" : "");
        numTv.setVisibility(show ? VISIBLE : GONE);
    }

    public void setOnTabClickListener(OnTabClickListener listener) {
        mListener = listener;
    }

    /**
     * Selects the tab and moves the strip fully under it, scrolling the row so the tab is centred.
     */
    public void setCurrentTab(int index) {
        setCurrentTabButNotInvalidateScrollStrip(index);
        setScrollStripOffset(index, 0);
    }

    /**
     * 只改当前选中的标签，滚动条位置留给 setScrollStripOffset。
     */
    public void setCurrentTabButNotInvalidateScrollStrip(int index) {
        mCurrentTab = index;
        // Every tab is updated, so the previous selection loses its state and colour; an index out
        // of range leaves all tabs unselected.
        for (int i = 0; i < mTabsLayout.getChildCount(); i++) {
            View tab = mTabsLayout.getChildAt(i);
            tab.setSelected(i == index);
            ((TextView) ((LinearLayout) tab).getChildAt(0)).setTextColor(i == index ? COLOR_SELECTED : COLOR_NORMAL);
        }
    }

    /**
     * 滚动条停在 position 与 position + 1 两个标签之间，offset 为 0 到 1 的比例。
     */
    public void setScrollStripOffset(int position, float offset) {
        mStripPosition = position;
        mStripOffset = offset;
        View tab = mTabsLayout.getChildAt(position);
        if (tab != null) {
            // Target centres the strip's spot: tab left plus its width times the offset, minus
            // half the remaining view width. E.g. left 300, width 100, offset 0.5, view 400 gives
            // 300 + 50 - 150 = 200; HorizontalScrollView clamps out-of-range targets.
            smoothScrollTo(tab.getLeft() + (int) (offset * tab.getWidth()) - (getWidth() - tab.getWidth()) / 2, 0);
        }
        // Redraws even when position has no tab, in which case dispatchDraw skips the strip.
        invalidate();
    }

    public void setScrollStripHeightResId(int resId) {
        // The dimension resource is converted to whole pixels.
        mScrollStripHeight = getResources().getDimensionPixelSize(resId);
        invalidate();
    }

    public void setScrollStripDrawable(Drawable drawable) {
        mScrollStripDrawable = drawable;
        invalidate();
    }

    public void setBottomStripHeightResId(int resId) {
        mBottomStripHeight = getResources().getDimensionPixelSize(resId);
        invalidate();
    }

    public void setBottomStripDrawable(int resId) {
        mBottomStripDrawable = getResources().getDrawable(resId);
        invalidate();
    }

    private void onTabClick(int index) {
        long now = System.currentTimeMillis();
        // A click on another tab selects it and reports a change. On the current tab it counts as
        // a double click when it follows the previous click within the timeout, e.g. clicks at
        // 1000 and 1200 ms with a 300 ms timeout.
        if (index != mCurrentTab) {
            setCurrentTab(index);
            if (mListener != null) {
                mListener.onClickTabChanged(index);
            }
        } else if (mListener != null) {
            if (now - mLastClickTime < ViewConfiguration.getDoubleTapTimeout()) {
                mListener.onDoubleClickTabNotChanged(index);
            } else {
                mListener.onClickTabNotChanged(index);
            }
        }
        // Recorded for every click, including tab changes, so a quick second click on a newly
        // selected tab counts as a double click.
        mLastClickTime = now;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children are drawn first so both strips are painted over them.
        super.dispatchDraw(canvas);
        int height = getHeight();
        if (mBottomStripDrawable != null) {
            // Offset by getScrollX() because the canvas is in scrolled content coordinates; this
            // keeps the line covering the visible width.
            mBottomStripDrawable.setBounds(getScrollX(), height - mBottomStripHeight, getScrollX() + getWidth(), height);
            mBottomStripDrawable.draw(canvas);
        }
        View tab = mTabsLayout.getChildAt(mStripPosition);
        if (mScrollStripDrawable != null && tab != null) {
            float left = tab.getLeft(), right = tab.getRight();
            View next = mTabsLayout.getChildAt(mStripPosition + 1);
            // Both edges move toward the next tab, e.g. tab 0..100, next 100..250, offset 0.4
            // gives 40..160. With no next tab or a zero offset, the strip matches the tab.
            if (next != null && mStripOffset > 0) {
                left += mStripOffset * (next.getLeft() - left);
                right += mStripOffset * (next.getRight() - right);
            }
            mScrollStripDrawable.setBounds((int) left, height - mScrollStripHeight, (int) right, height);
            mScrollStripDrawable.draw(canvas);
        }
    }
}
