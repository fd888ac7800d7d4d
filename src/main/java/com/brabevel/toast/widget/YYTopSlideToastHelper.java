/*
 * Builds a horizontal bar holding a text with a leading icon and a button. show() adds the bar to
 * the top of the activity's content frame, slides it down and schedules its removal after duration
 * milliseconds; removeView() can also be called earlier. Both paths use one shared Runnable, and
 * whether the bar is attached to a parent is the state that allows only one show and one onDismiss
 * per appearance.
 */
package com.brabevel.toast.widget;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 顶部滑入的提示条（图标 + 文字 + 按钮），显示 duration 毫秒后自动收起；显示和收起时通知 YYTopSlideToastCallback。
 */
public class YYTopSlideToastHelper {
    private final Activity activity;
    private final int duration;
    private final LinearLayout toastView;
    private final YYTopSlideToastCallback callback;
    /**
     * Kept in a field so that removeView can cancel the exact instance that show posted.
     */
    private final Runnable autoRemove = new Runnable() {
        @Override
        public void run() {
            removeView();
        }
    };

    private YYTopSlideToastHelper(Activity activity, int duration, String text, Drawable icon, String btnText,
                                  View.OnClickListener listener, YYTopSlideToastCallback callback) {
        this.activity = activity;
        this.duration = duration;
        this.callback = callback;
        toastView = new LinearLayout(activity);
        toastView.setGravity(Gravity.CENTER_VERTICAL);
        toastView.setBackgroundColor(0xee333333);
        TextView textView = new TextView(activity);
        textView.setText(text);
        textView.setTextColor(0xffffffff);
        textView.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
        // Zero width with weight 1 lets the text take all the space the button leaves.
        toastView.addView(textView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button button = new Button(activity);
        button.setText(btnText);
        button.setOnClickListener(listener);
        toastView.addView(button);
    }

    public static YYTopSlideToastHelper getToastHelper(Activity activity, int duration, String text, Drawable icon,
                                                       String btnText, View.OnClickListener listener,
                                                       YYTopSlideToastCallback callback) {
        return new YYTopSlideToastHelper(activity, duration, text, icon, btnText, listener, callback);
    }

    public void show() {
        // If the bar is already showing, there is no second copy and no new timer.
        if (toastView.getParent() != null) {
            return;
        }
        // The cast assumes the content view is a FrameLayout and throws if it is not.
        FrameLayout content = (FrameLayout) activity.findViewById(android.R.id.content);
        content.addView(toastView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        // The bar starts 200 px above its place and slides in over 300 ms.
        toastView.setTranslationY(-200);
        toastView.animate().translationY(0).setDuration(300);
        // Called as soon as the bar is added, not when the slide ends.
        if (callback != null) callback.onShow();
        // The delay counts from show, so the slide-in is included in duration.
        toastView.postDelayed(autoRemove, duration);
    }

    public void removeView() {
        // Cancelled first, so that after a manual removal an old timer cannot cut a later show
        // short.
        toastView.removeCallbacks(autoRemove);
        // If the bar is not attached, there is nothing to remove and no onDismiss, so onDismiss is
        // reported once per show.
        if (toastView.getParent() == null) {
            return;
        }
        ((ViewGroup) toastView.getParent()).removeView(toastView);
        if (callback != null) callback.onDismiss();
    }
}
