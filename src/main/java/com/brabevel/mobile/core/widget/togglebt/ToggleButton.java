/*
 * A pill-shaped on/off switch drawn directly on the canvas. A click flips the state, redraws the
 * view and notifies the listener, while setToggleOn and setToggleOff change the state without
 * notifying it.
 */
package com.brabevel.mobile.core.widget.togglebt;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 开关按钮：点击切换开/关并通知 OnToggleChanged；setToggleOn/setToggleOff 只改状态，不通知。
 */
public class ToggleButton extends View implements View.OnClickListener {
    private boolean toggleOn;
    private OnToggleChanged listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public ToggleButton(Context context) {
        this(context, null);
    }

    public ToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The view registers itself as its own click listener, so setting another OnClickListener
        // on it stops the toggling.
        setOnClickListener(this);
    }

    public interface OnToggleChanged {
        void onToggle(boolean on);
    }

    public void setOnToggleChanged(OnToggleChanged listener) {
        this.listener = listener;
    }

    public void setToggleOn() {
        toggleOn = true;
        // invalidate schedules onDraw so that the new state is shown.
        invalidate();
    }

    public void setToggleOff() {
        toggleOn = false;
        invalidate();
    }

    @Override
    public void onClick(View v) {
        toggleOn = !toggleOn;
        invalidate();
        if (listener != null) listener.onToggle(toggleOn);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The radius is half the height, so both ends of the track are semicircles. For a 100x40
        // view, r is 20, the knob's centre is at x 80 when on and x 20 when off, and its radius of
        // 18 leaves a 2 px rim.
        float h = getHeight(), w = getWidth(), r = h / 2;
        rect.set(0, 0, w, h);
        // ARGB colors for the on and off tracks; the knob is drawn in opaque white on top of the
        // track.
        paint.setColor(toggleOn ? 0xff46d9c2 : 0xffe3e3e3);
        canvas.drawRoundRect(rect, r, r, paint);
        paint.setColor(0xffffffff);
        canvas.drawCircle(toggleOn ? w - r : r, r, r - 2, paint);
    }
}
