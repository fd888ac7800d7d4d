/*
 * Draws the carousel's page dots at the bottom-right corner of its canvas. The current index gets
 * the highlight colour and every other dot the normal colour. Colours and sizes come from
 * resources in init. Each setter stores its value and calls invalidate, so onDraw repaints with
 * the new count or index.
 */
package com.brabevel.mobile.client.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.brabevel.mobile.client.R;

/** 
 * 功能：圆点指示的view
 */
public class CirclePagerIndicator extends View {

    private int    mTotalCount;
    private int    mCurrentIndex;
    private int    mNormalColor;
    private int    mHighColor;
    
    private int    mCircleSize;
    private int    mCircleMargin;
    private Paint  mPaint;

    public CirclePagerIndicator(Context context) {
        super(context);
        init(context, null);
    }

    public CirclePagerIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    public CirclePagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }
    
    /**
     * 指示弹点的总宽度
     */
    public int getDotsWidth(){
    	// Sums the dots plus a margin before, between and after them. For example, 3 dots of size
    	// 8 with margin 10 give 3*8 + 4*10 = 64.
    	return mTotalCount * mCircleSize + (mTotalCount + 1) * mCircleMargin;
    }
    
    private void init(Context context, AttributeSet attrs) {
        Resources r = context.getResources();
        mHighColor = r.getColor(R.color.yy_color_ccffffff);
        mNormalColor = r.getColor(R.color.yy_color_4cffffff);
        
        mCircleSize = r.getDimensionPixelSize(R.dimen.yy_dimens_4);
        mCircleMargin = r.getDimensionPixelSize(R.dimen.yy_dimens_5);
    }
    
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        
        // The paint is created once, on the first draw, and reused afterwards.
        if (mPaint == null) {
            mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            mPaint.setFilterBitmap(true);
            mPaint.setStyle(Paint.Style.FILL);
        }
        
        if (mTotalCount > 0){
            Paint p = mPaint;
            int size = mCircleSize;
            int margin = mCircleMargin;
            int radius = size / 2;
            
            int normal = mNormalColor;
            int high = mHighColor;
            int currentIndex = mCurrentIndex;
            int currentX;
            // Centres sit one radius in from the bottom and right edges.
            int currentY = canvas.getHeight() - radius;
            int startX = canvas.getWidth() - radius;
            // Dots are placed from the last index, at the right edge, leftwards. With width 100,
            // size 8 and margin 10, centres fall at x = 96, 78, 60, and so on.
            for(int i = mTotalCount - 1; i >= 0; i--) {
                if (i != currentIndex) {
                    p.setColor(normal);
                } else {
                    p.setColor(high);
                }
                currentX = startX;
                canvas.drawCircle(currentX, currentY, radius, p);
                startX -= margin + size;
            }
        }
    }
    
    public void setCurrentIndex(int currentIndex) {
        mCurrentIndex = currentIndex;
        invalidate();
    }
    
    public void setTotalCount(int totalCount) {
        mTotalCount = totalCount;
        invalidate();
    }
 
}
