/*
 * Shows one app-wide popup that drops down below a target view and displays a BaseBean's info
 * text. getInstance creates the single instance lazily. Its PopupWindow lives in a static field
 * built from ContextHolder's context, so every caller shares one window and one content view.
 * showListLayout stores the target, shows the popup, and only then sizes the content to the text:
 * the width is measured up to the target's width and the height is 80 per text line.
 */
package com.brabevel.mobile.client.disease.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.basedatas.callback.SelectCallback;
import com.brabevel.mobile.client.disease.beans.BaseBean;
import com.brabevel.mobile.core.util.ContextHolder;

public class DrugTipsMessagePopWindow {

    private LinearLayout mContentView;
    /**
     * This field is static and public, so it outlives the instance and other code can reach the
     * same window. initPopWindow builds it only while it is still null.
     */
    public static PopupWindow mPopupWindow;
    private TextView mMessageTv;
    private SelectCallback mCallBack;
    private View mTargetView;

    private static DrugTipsMessagePopWindow mInstance;
    private DrugTipsMessagePopWindow() {
        initPopWindow();
        initContentView();
    }

    /**
     * The first call inflates the layout and builds the window, and later calls return the same
     * object. Because the check is not synchronized, calls are assumed to come from one thread.
     */
    public static DrugTipsMessagePopWindow getInstance() {
        if(mInstance == null) {
            mInstance = new DrugTipsMessagePopWindow();
        }
        return mInstance;
    }


    private void initContentView() {
        if(mContentView == null) {
            // The layout is inflated with no parent, so the view has no layout params until the
            // popup adds it.
            mContentView = (LinearLayout) LayoutInflater.from(ContextHolder.getContext()).inflate(R.layout.drug_message_pop_window,null);
            mMessageTv = (TextView) mContentView.findViewById(R.id.id_drug_message_detail);
        }
    }

    private void initListData(BaseBean baseBean) {
        if(baseBean != null) {
            mMessageTv.setText(baseBean.getInfo());
            // Measured here, at most as wide as the target, since the popup has not laid it out yet.
            mMessageTv.measure(View.MeasureSpec.makeMeasureSpec(mTargetView.getWidth(), View.MeasureSpec.AT_MOST), View.MeasureSpec.UNSPECIFIED);
            int width = mMessageTv.getMeasuredWidth();
            int height = mMessageTv.getLineCount();

            // Each line counts as 80 pixels, so three lines give a height of 240 whatever the text
            // size.
            height = height * 80;

            // The params are non-null only because setLocation has already placed the view inside
            // the shown popup.
            ViewGroup.LayoutParams params = mContentView.getLayoutParams();
            params.height = height;
            params.width = width;
            mContentView.setLayoutParams(params);
            // Pins the left and right edges to the target's edges and keeps the current top and
            // bottom.
            mContentView.layout(mTargetView.getLeft(),mContentView.getTop() ,mTargetView.getRight(),mContentView.getBottom());
        }
    }

    private void initPopWindow() {

        if(mPopupWindow == null) {
            mPopupWindow = new PopupWindow(ContextHolder.getContext());
            mPopupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

            // Touches outside the popup can dismiss it, and because the popup does not take focus,
            // the screen behind it keeps key input.
            mPopupWindow.setOutsideTouchable(true);
            mPopupWindow.setBackgroundDrawable(ContextHolder.getContext().getResources().getDrawable(R.drawable.yy_drawable_ffffffff));
            mPopupWindow.setFocusable(false);
        }
    }
    /**
     * Sets the content view again on every call and shows it under view. It does nothing if the
     * window or the content view was never built.
     */
    private void setLocation(View view) {
        if(mPopupWindow != null && mContentView != null) {
            mPopupWindow.setContentView(mContentView);
            mPopupWindow.showAsDropDown(view);
        }
    }

    /**
     * A null bean only hides the content view; it does not dismiss a popup that is already open.
     */
    public void showListLayout(View targetView, BaseBean baseBean, SelectCallback callback) {
        if(baseBean == null) {
            mContentView.setVisibility(View.GONE);
        } else {
            mContentView.setVisibility(View.VISIBLE);
            mCallBack = callback;
            // Must be set before initListData, which measures and lays out against this view.
            mTargetView = targetView;
            setLocation(targetView);
            initListData(baseBean);
        }

    }
}
