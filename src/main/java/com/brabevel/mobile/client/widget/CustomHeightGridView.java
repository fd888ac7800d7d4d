/*
 * Makes a GridView as tall as all of its rows, so it can sit inside another scrolling container
 * without scrolling itself.
 */
package com.brabevel.mobile.client.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 功能：高度随内容全部展开的 GridView，用于嵌在 ScrollView 或列表项里。
 */
public class CustomHeightGridView extends GridView {

    public CustomHeightGridView(Context context) {
        super(context);
    }

    public CustomHeightGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height spec is AT_MOST a very large size, so every row is measured; shifting by 2
        // keeps the size within the 30 bits MeasureSpec leaves beside its mode bits.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
