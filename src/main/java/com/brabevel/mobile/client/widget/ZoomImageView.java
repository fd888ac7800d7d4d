/*
 * An ImageView that feeds every touch to a ScaleGestureDetector. Each pinch step multiplies the
 * running scale, clamps it to 1x to 4x and applies it to the view's X and Y scale, about the
 * default pivot.
 */
package com.brabevel.mobile.client.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * 功能：可双指缩放（1 到 4 倍）查看的图片 View。
 */
public class ZoomImageView extends ImageView {

    private float mScale = 1f;
    private final ScaleGestureDetector mDetector;

    public ZoomImageView(Context context) {
        this(context, null);
    }

    public ZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        mDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Clamped after multiplying, e.g. 3.5 × 1.4 = 4.9 becomes 4, and 0.8 × 0.9 = 0.72
                // becomes 1.
                mScale = Math.max(1f, Math.min(4f, mScale * detector.getScaleFactor()));
                setScaleX(mScale);
                setScaleY(mScale);
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mDetector.onTouchEvent(event);
        // Always claims the event so the detector sees the whole gesture; super is not called, so
        // the ImageView's own click handling does not run.
        return true;
    }
}
