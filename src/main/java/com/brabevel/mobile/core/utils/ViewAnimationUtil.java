/*
 * Runs simple view animations: a slide-and-fade in from the right screen edge, the matching
 * slide-and-fade out with an end callback, and an endless spin that stopAnim cancels. The slide
 * methods build two ValueAnimators played together in an AnimatorSet and copy each frame's value
 * onto the view's translationX and alpha, so the view keeps the last values once the set finishes.
 * The spin uses the older view Animation attached to the view itself, which is why stopAnim finds
 * it through getAnimation and has no effect on the slide animators.
 */
package com.brabevel.mobile.core.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

/**
 * View动画工具类
 */
public class ViewAnimationUtil {

    /**
     * Used by both the translate and fade animators of slideRightIn, so position and opacity reach
     * their end values together after 400 ms.
     */
    private static final int DURATION_IN = 400;
    /**
     * Used by both animators of slideRightOut, so the listener fires only after the view is fully
     * off-screen and transparent.
     */
    private static final int DURATION_OUT = 400;

    /**
     * Callback that slideRightOut fires once when its animator set ends or is cancelled; it is
     * never called when slideRightOut returns early on a null argument.
     */
    public interface OnAnimationOverListener {

        public void onAnimationOver();
    }

    /**
     * 向右滑动动画一次进入
     *
     * @param context
     * @param contentView
     */
    public static void slideRightIn(Context context, final View contentView) {
        if (context == null || contentView == null) {
            return;
        }
        // The view starts one full screen width to the right, e.g. 1080 px on a 1080-wide display,
        // and moves to translationX 0, ending at rest and fully opaque.
        int width = context.getResources().getDisplayMetrics().widthPixels;
        AnimatorSet animatorSet = new AnimatorSet();
        ValueAnimator transAnimator = ValueAnimator.ofInt(width, 0);
        transAnimator.setDuration(DURATION_IN);
        transAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        transAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            public void onAnimationUpdate(ValueAnimator animation) {

                int value = (Integer) animation.getAnimatedValue();
                contentView.setTranslationX(value);
            }
        });

        ValueAnimator alphaAnimator = ValueAnimator.ofFloat(0f, 1f);
        alphaAnimator.setDuration(DURATION_IN);
        alphaAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        alphaAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            public void onAnimationUpdate(ValueAnimator animation) {

                float value = (Float) animation.getAnimatedValue();
                contentView.setAlpha(value);
            }
        });
        // Same duration and interpolator on both, so the slide and the fade stay in step frame by
        // frame.
        animatorSet.playTogether(transAnimator, alphaAnimator);
        animatorSet.start();
    }

    /**
     * 向右滑动动画一次退出
     *
     * @param context
     * @param contentView
     */
    public static void slideRightOut(Context context, final View contentView,
            final OnAnimationOverListener onOverListener) {
        // On a null argument nothing runs and onOverListener is never called, so a caller that
        // waits on it to hide or remove the view must handle this case itself.
        if (context == null || contentView == null) {
            return;
        }
        int width = context.getResources().getDisplayMetrics().widthPixels;
        AnimatorSet animatorSet = new AnimatorSet();
        // Moves from 0 to the screen width while fading from 1 to 0; the view is left off-screen
        // and transparent, and the next slideRightIn sets both values back from its first frame.
        ValueAnimator transAnimator = ValueAnimator.ofInt(0, width);
        transAnimator.setDuration(DURATION_OUT);
        transAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        transAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            public void onAnimationUpdate(ValueAnimator animation) {

                int value = (Integer) animation.getAnimatedValue();
                contentView.setTranslationX(value);
            }
        });

        ValueAnimator alphaAnimator = ValueAnimator.ofFloat(1f, 0f);
        alphaAnimator.setDuration(DURATION_OUT);
        alphaAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        alphaAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (Float) animation.getAnimatedValue();
                contentView.setAlpha(value);
            }
        });
        animatorSet.playTogether(transAnimator, alphaAnimator);
        // The first of the cancel and end callbacks reaches onAnimationOver, once, so the caller
        // hears about it however the set stops.
        if (onOverListener != null) {
            animatorSet.addListener(new AnimatorListenerAdapter() {
                // Needed because cancelling an Animator calls onAnimationCancel and then
                // onAnimationEnd, which would otherwise report the end twice.
                private boolean over;

                @Override
                public void onAnimationCancel(Animator animation) {
                    super.onAnimationCancel(animation);
                    if (!over) {
                        over = true;
                        onOverListener.onAnimationOver();
                    }
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    if (!over) {
                        over = true;
                        onOverListener.onAnimationOver();
                    }
                }
            });
        }
        animatorSet.start();
    }

    /**
     * 开启旋转动画，不会自动停止
     *
     * @param context
     * @param view
     */
    public static void rotateNoStop(Context context, View view) {
        if (context == null || view == null) {
            return;
        }
        // Pivot at half the view's own width and height, so it spins about its centre from 0 to
        // 359 degrees.
        RotateAnimation animation = new RotateAnimation(0, 359, RotateAnimation.RELATIVE_TO_SELF,
                0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        animation.setInterpolator(new LinearInterpolator());
        // Linear and repeating forever gives one turn every 300 ms at constant speed, running
        // until stopAnim cancels it.
        animation.setRepeatCount(Animation.INFINITE);
        animation.setDuration(300);
        // setAnimation only attaches the animation to the view; startNow marks it as starting at
        // the current time so it runs on the next draw.
        view.setAnimation(animation);
        animation.startNow();
    }

    /**
     * 停止旋转动画
     *
     * @param view
     */
    public static void stopAnim(View view) {
        if (view == null) {
            return;
        }
        // Only finds an Animation attached with setAnimation or startAnimation, such as the one
        // from rotateNoStop; null means there is nothing to stop.
        Animation anim = view.getAnimation();
        if (anim != null) {
            anim.cancel();
        }
    }
}
