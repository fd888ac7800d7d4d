/*
 * Inflates a layout into a parent, using the parent's context.
 */
package com.brabevel.mobile.core.util;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ViewUtils {

    /**
     * 把布局加载到parent中
     */
    public static View inflateLayout(int layoutId, ViewGroup parent) {
        // With a parent given and no attach flag, the layout is attached to the parent, and the
        // parent, not the new layout, is returned.
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, parent);
    }
}
