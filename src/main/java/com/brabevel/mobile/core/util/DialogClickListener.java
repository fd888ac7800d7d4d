package com.brabevel.mobile.core.util;

import android.view.View;

/**
 * 对话框点击回调
 */
public interface DialogClickListener {

    /**
     * 列表对话框中第which项被点击
     */
    void confirmClick(int which);

    /**
     * 确认按钮被点击, view为打开对话框时传入的View(没有时为确认按钮)
     */
    void confirmClick(View view);
}
