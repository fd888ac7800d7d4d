/*
 * A dialog with no title and a transparent window whose only content is a loading spinner of size
 * by size pixels; show() also starts the spinner's fade-in.
 */
package com.brabevel.mobile.core.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

/**
 * 透明背景、居中显示 LeLoadingView 的加载对话框。
 * size 为转圈的边长（像素）；style 在此不区分，两种样式画法相同。
 */
public class LeLoadingDialog extends Dialog {
    private final LeLoadingView loadingView;

    public LeLoadingDialog(Context context, int style, int size) {
        super(context);
        // This has to be requested before setContentView is called.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Color 0 is fully transparent, so only the spinner is visible.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        loadingView = new LeLoadingView(context);
        FrameLayout root = new FrameLayout(context);
        root.addView(loadingView, new FrameLayout.LayoutParams(size, size));
        setContentView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void show() {
        super.show();
        // Fades the spinner in each time the dialog is shown, with no onGone callback set.
        loadingView.appearAnim();
    }
}
