package com.brabevel.toast.widget;

/**
 * * @describe 顶部弹出提示框 接口
 */
public interface YYTopSlideToastCallback {

    void onShow();

    void onDismiss();
}
