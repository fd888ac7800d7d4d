/*
 * A ProgressBar that fades in over 200 ms and hides either by fading out or at once. The optional
 * onGone callback passed to appearAnim runs after the end callback of whichever hide finishes, and
 * is then cleared.
 */
package com.brabevel.mobile.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * 加载中的转圈 View，带渐显/渐隐动画。
 * appearAnim 传入的 Runnable 在 View 消失（disappearAnim 或 disappearImmediately 结束）后执行一次。
 */
public class LeLoadingView extends ProgressBar {
    /**
     * Callback for the current appearance; the next appearAnim replaces it without running it.
     */
    private Runnable onGone;

    public LeLoadingView(Context context) {
        super(context);
    }

    public LeLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void appearAnim() {
        appearAnim(null);
    }

    public void appearAnim(Runnable onGone) {
        this.onGone = onGone;
        // Cancelling also drops a running fade-out's end action, so a hide that appearAnim
        // interrupts never reaches gone().
        animate().cancel();
        setVisibility(VISIBLE);
        // Resetting alpha to 0 makes the fade start from transparent, even after a half-finished
        // animation.
        setAlpha(0f);
        animate().alpha(1f).setDuration(200);
    }

    public void disappearAnim(final Runnable end) {
        animate().cancel();
        animate().alpha(0f).setDuration(200).withEndAction(new Runnable() {
            @Override
            public void run() {
                gone(end);
            }
        });
    }

    public void disappearImmediately(Runnable end) {
        animate().cancel();
        gone(end);
    }

    private void gone(Runnable end) {
        setVisibility(GONE);
        if (end != null) end.run();
        Runnable r = onGone;
        // Cleared before running, so a callback that calls appearAnim again keeps its new onGone.
        onGone = null;
        if (r != null) r.run();
    }
}
