/*
 * Lays out children left to right, wrapping to a new line when the next child would pass the right
 * padding, and hides every child after the line limit. onMeasure, onLayout and getViewSize all run
 * the same place pass, which also records how many children fit into mViewSize. The pass reads
 * each child's measured size plus its margins, so the layout params must be MarginLayoutParams,
 * which the four params overrides make sure of. setMaxLine changes the limit and requests a new
 * layout.
 */
package com.brabevel.mobile.client.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * 功能：流式布局，子 View 从左到右排列，一行放不下就换行；setMaxLine 后只显示前几行。
 */
public class FlowLayout extends ViewGroup {

    /**
     * Integer.MAX_VALUE means no limit, so by default every line is shown.
     */
    private int mMaxLine = Integer.MAX_VALUE;
    /** 最近一次排版中显示出来的子 View 个数 */
    private int mViewSize;

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaxLine(int maxLine) {
        mMaxLine = maxLine;
        requestLayout();
    }

    /**
     * 在最多 mMaxLine 行内放得下的子 View 个数；还没有宽度时按全部放得下算。
     */
    public int getViewSize() {
        // Before the first layout the width is 0, so the count of all children is returned, even
        // GONE ones, rather than a count from a zero-width pass.
        if (getWidth() == 0) {
            return getChildCount();
        }
        // The children are measured again at the current exact width and the pass runs without
        // placing anything, so calling this updates mViewSize and the children's measured sizes.
        measureChildren(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        place(getWidth(), false);
        return mViewSize;
    }

    /**
     * 选中 position 位置的子 View，其余取消选中，返回被选中的 View。
     */
    public View setSelViewByPosition(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == position);
        }
        // When position is out of range no child is selected and getChildAt returns null.
        return getChildAt(position);
    }

    @Override
    protected void measureChild(View child, int parentWidthMeasureSpec, int parentHeightMeasureSpec) {
        // Margins are taken off the space offered to each child, which casts its params to
        // MarginLayoutParams.
        measureChildWithMargins(child, parentWidthMeasureSpec, 0, parentHeightMeasureSpec, 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With an unspecified width the line never ends, so all children go on the first line.
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE : MeasureSpec.getSize(widthMeasureSpec);
        // Children get an unspecified height so each reports its natural height, which place adds
        // up line by line.
        measureChildren(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int height = place(width, false);
        // The view always takes the full width of the spec; its height is the content height
        // limited by the parent's spec.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The width used here is the one actually assigned, so where lines wrap can differ from
        // onMeasure if the parent gave a different width.
        place(r - l, true);
    }

    /**
     * 按宽度 width 排版（layout 为 true 时真正摆放子 View），返回所需高度。
     */
    private int place(int width, boolean layout) {
        // Lines are counted from 1, and mViewSize is reset on every pass so it always reflects the
        // latest one.
        int x = getPaddingLeft(), y = getPaddingTop(), lineHeight = 0, line = 1;
        int right = width - getPaddingRight();
        mViewSize = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            if (x + w > right && x > getPaddingLeft()) {
                line++;
                x = getPaddingLeft();
                y += lineHeight;
                lineHeight = 0;
            }
            // Once the limit is passed, x stays at the left padding, so the following children
            // never wrap again and all of them are hidden as well.
            if (line > mMaxLine) {
                if (layout) {
                    // A hidden child gets a zero-size frame at 0,0, so it takes no space and draws
                    // nothing.
                    child.layout(0, 0, 0, 0);
                }
                continue;
            }
            if (layout) {
                child.layout(x + lp.leftMargin, y + lp.topMargin, x + lp.leftMargin + child.getMeasuredWidth(), y + lp.topMargin + child.getMeasuredHeight());
            }
            x += w;
            lineHeight = Math.max(lineHeight, h);
            // Only children that are placed count: with the three 40-wide children above and a
            // limit of 1, mViewSize ends at 2.
            mViewSize++;
        }
        // After a wrap onto a hidden line, lineHeight is 0 and y already includes every shown
        // line, so the height covers exactly the visible lines plus the bottom padding.
        return y + lineHeight + getPaddingBottom();
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // Only margin-aware params pass, because place casts every child's params to
        // MarginLayoutParams.
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        // Params that already carry margins keep them; any others are wrapped with zero margins.
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // Children added without params wrap their content on both axes, with no margins.
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }
}
