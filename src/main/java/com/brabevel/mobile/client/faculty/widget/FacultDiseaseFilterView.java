/*
 * Disease filter panel shown in a dialog. setData builds one button per TagBean in a FlowLayout
 * and marks the button at selPosition. Clicking a different button moves the selection, reports
 * the index and bean through the callback, then dismisses the dialog. The close icon only
 * dismisses. setData has to run before any tag click, because onClick relies on mCallBack, mDialog
 * and mTagBeanList.
 */
package com.brabevel.mobile.client.faculty.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.orders.beans.TagBean;
import com.brabevel.mobile.client.widget.FlowLayout;

import java.util.List;

/**
 * 科室主页的疾病筛选面板：每个疾病标签一个按钮，点中未选中的标签即回调并关闭对话框。
 */
public class FacultDiseaseFilterView extends LinearLayout implements View.OnClickListener {

    private FlowLayout mFlowLayout;
    private List<TagBean> mTagBeanList;
    /**
     * The currently selected button. It is set only when selPosition matches an index in the list.
     */
    private View mSelView;
    private Dialog mDialog;
    private DiseaseSelCallBackInf mCallBack;

    public FacultDiseaseFilterView(Context context) {
        super(context);
        // Inflates the layout into this view itself, so findViewById can then find the flow layout
        // and the close icon.
        inflate(context, R.layout.layout_dialog_hospital_distance, this);
        mFlowLayout = (FlowLayout) findViewById(R.id.id_disease_flow_layout);
        findViewById(R.id.id_disease_layout_close_iv).setOnClickListener(this);
    }

    public void setData(List<TagBean> beans, int selPosition, Dialog dialog, DiseaseSelCallBackInf callBack) {
        mTagBeanList = beans;
        mDialog = dialog;
        mCallBack = callBack;
        // Clears old buttons so a repeated setData call does not stack a second set.
        mFlowLayout.removeAllViews();
        for (int i = 0; i < mTagBeanList.size(); i++) {
            Button dataView = new Button(getContext());
            dataView.setBackgroundResource(R.drawable.doctor_special_disease_selector);
            // Padding and margins here are raw pixels, not dp, so their on-screen size depends on
            // screen density.
            dataView.setPadding(15, 5, 15, 5);
            dataView.setText(mTagBeanList.get(i).getName());
            // Example: with selPosition 2, only the third button is selected and shown in the
            // green colour.
            dataView.setSelected(i == selPosition);
            dataView.setTextColor(getResources().getColor(i == selPosition ? R.color.yy_text_gree_color_46dac0 : R.drawable.textcolor_evaluate_tag));
            if (i == selPosition) {
                mSelView = dataView;
            }
            // Stores the list index in the tag; onClick reads it back to look up the TagBean.
            dataView.setTag(i);
            dataView.setOnClickListener(this);
            MarginLayoutParams lay = new MarginLayoutParams(MarginLayoutParams.WRAP_CONTENT, MarginLayoutParams.WRAP_CONTENT);
            lay.setMargins(14, 14, 14, 14);
            mFlowLayout.addView(dataView, lay);
        }
    }

    @Override
    public void onClick(View v) {
        // The close icon shares this listener, so it is checked first and returns before any tag
        // handling.
        if (v.getId() == R.id.id_disease_layout_close_iv) {
            if (mDialog != null) {
                mDialog.dismiss();
            }
            return;
        }
        // Clicking the button that is already selected does nothing, and the dialog stays open.
        if (v == mSelView) {
            return;
        }
        // Clears the old button's state and colour before marking the new one, so exactly one
        // button appears selected.
        if (mSelView != null) {
            mSelView.setSelected(false);
            ((Button) mSelView).setTextColor(getResources().getColor(R.drawable.textcolor_evaluate_tag));
        }
        mSelView = v;
        v.setSelected(true);
        ((Button) v).setTextColor(getResources().getColor(R.color.yy_text_gree_color_46dac0));
        // The index stored by setData; it is unboxed from the tag.
        int position = (Integer) v.getTag();
        // The callback runs before the dialog is dismissed. Unlike the close path, neither
        // mCallBack nor mDialog is null-checked here.
        mCallBack.onDiseaseCallBack(position, mTagBeanList.get(position));
        mDialog.dismiss();
    }

    /**
     * Implemented by the caller to receive the chosen index and its TagBean.
     */
    public interface DiseaseSelCallBackInf {
        void onDiseaseCallBack(int position, TagBean bean);
    }
}
