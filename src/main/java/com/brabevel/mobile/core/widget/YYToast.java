/*
 * Shows short or long system toasts through ContextHolder's context; the text is given as a string
 * resource id or a string.
 */
package com.brabevel.mobile.core.widget;

import android.widget.Toast;

import com.brabevel.mobile.core.util.ContextHolder;

/**
 * 全局 Toast，使用应用的 Context，调用方无需传入 Context。
 */
public class YYToast {

    public static void showNormalShortToast(int resId) {
        Toast.makeText(ContextHolder.getContext(), resId, Toast.LENGTH_SHORT).show();
    }

    public static void showNormalShortToast(String text) {
        Toast.makeText(ContextHolder.getContext(), text, Toast.LENGTH_SHORT).show();
    }

    /**
     * Same as showNormalShortToast(int).
     */
    public static void showShortToast(int resId) {
        showNormalShortToast(resId);
    }

    public static void showlNormalLongToast(int resId) {
        // LENGTH_LONG is the only difference from the short variant.
        Toast.makeText(ContextHolder.getContext(), resId, Toast.LENGTH_LONG).show();
    }
}
