/*
 * A dialog body that shows the hospital distance choices from a string array resource as buttons
 * in a FlowLayout, with one of them kept selected. Each constructor loads the array, inflates the
 * layout and binds the close icon. The buttons are built only when setData supplies the selected
 * index and the Dialog, so setData must run before the view is shown. Tapping a different button
 * moves the selected state and the highlight colour to it, then dismisses the dialog. The close
 * icon only dismisses the dialog.
 */
package com.brabevel.mobile.client.homepage.widget;

import android.app.Dialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.orders.beans.TagBean;
import com.brabevel.mobile.client.widget.FlowLayout;

import java.util.ArrayList;
import java.util.List;

public class FacultHospitalFilterView extends LinearLayout implements
        View.OnClickListener {

    private FlowLayout mFlowLayout;
    private Context mContext;
    private ImageView mCloseIv;
    private String[] mTagBeanList;
    /**
     * The button currently drawn as selected. It is set while building, when a button's index
     * equals mSelPosition.
     */
    View mSelView;
    Dialog mDialog;
    private DiseaseSelCallBackInf mCallBack;
    /**
     * Index of the entry to preselect. If it falls outside the array, no button starts selected.
     */
    private int mSelPosition;

    public FacultHospitalFilterView(Context context) {
        super(context);
        mContext = context;
        mTagBeanList =  mContext.getResources().getStringArray(R.array.hospital_distance_array);
        loadXml();
    }

    public FacultHospitalFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        mTagBeanList =  mContext.getResources().getStringArray(R.array.hospital_distance_array);
        loadXml();
    }

    public FacultHospitalFilterView(Context context, AttributeSet attrs,
            int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        mTagBeanList =  mContext.getResources().getStringArray(R.array.hospital_distance_array);
        loadXml();
    }

    private void initViews() {
        mCloseIv = (ImageView) findViewById(R.id.id_disease_layout_close_iv);
        mFlowLayout = (FlowLayout) findViewById(R.id.id_disease_flow_layout);
        mCloseIv.setOnClickListener(this);
    }

    /**
     * Each call appends one button per array entry to the FlowLayout without clearing what it
     * already holds.
     */
    private void initViewsData() {
        if (mTagBeanList != null) {
            List<TagBean> beans = new ArrayList<TagBean>();
            for (int i = 0; i < mTagBeanList.length; i++) {
                final Button dataView = new Button(mContext);
                dataView.setText(mTagBeanList[i]);
                dataView.setBackgroundResource(R.drawable.doctor_special_disease_selector);
                dataView.setTextColor(getResources().getColor(R.drawable.textcolor_evaluate_tag));
                MarginLayoutParams lay = new LinearLayout.LayoutParams(
                        MarginLayoutParams.WRAP_CONTENT,
                        MarginLayoutParams.WRAP_CONTENT);
                // Margins and padding are raw pixel values and are not scaled for screen density.
                lay.setMargins(14, 14, 14, 14);

                dataView.setPadding(15, 5, 15, 5);
                if (mSelPosition == i ) {
                    mSelView = dataView;
                    dataView.setSelected(true);
                    dataView.setTextColor(getResources().getColor(R.color.yy_text_gree_color_46dac0));
                }
                // The index is stored as the tag, so the click handler can read back which entry
                // was chosen.
                dataView.setTag(i);
                dataView.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                        // Clicking the button that is already selected does nothing, and the
                        // dialog stays open.
                        if (arg0 != mSelView) {
                            mSelView.setSelected(false);
                            ((Button) mSelView).setTextColor(getResources().getColor(R.drawable.textcolor_evaluate_tag));
                            mSelView = arg0;
                            mSelView.setSelected(true);
                            ((Button) arg0).setTextColor(getResources().getColor(R.color.yy_text_gree_color_46dac0));
                            int position = (Integer) arg0.getTag();
                            // The dialog given to setData is dismissed only after the highlight
                            // has moved.
                            mDialog.dismiss();
                        }

                    }
                });
                mFlowLayout.addView(dataView, lay);
            }
           
        }
    }

    private void loadXml() {
        // Inflating with this view as root attaches the layout's children directly to this
        // LinearLayout, so initViews can find them with findViewById.
        inflate(mContext, R.layout.layout_dialog_hospital_distance, this);
        initViews();
    }

    @Override
    public void onClick(View arg0) {
        switch (arg0.getId()) {
        case R.id.id_disease_layout_close_iv:
            if (mDialog != null) {
                mDialog.dismiss();
            }
            break;
        default:
            break;
        }
    }

    public void setData(int selPosition, Dialog dialog, DiseaseSelCallBackInf callBack) {
        // Reloads the array before building, so the buttons match the current resources.
        mTagBeanList =  mContext.getResources().getStringArray(R.array.hospital_distance_array);
        this.mSelPosition = selPosition;
        mDialog = dialog;
        mCallBack = callBack;
        initViewsData();
    }

   /**
    * Callback shape carrying a chosen position together with its TagBean.
    */
   public interface DiseaseSelCallBackInf {
        public void onDiseaseCallBack(int position, TagBean bean);
    }
}
