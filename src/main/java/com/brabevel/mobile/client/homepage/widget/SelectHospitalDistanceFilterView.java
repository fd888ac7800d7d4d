/*
 * A dialog body that lists TagBean distance choices in a GridView through a BaseListAdapter, and
 * marks the entry at a given index as selected. The constructors inflate the layout and bind the
 * grid and the close icon. setData then stores the list, the preselected index, the dialog and the
 * callback, and sets the adapter, so the grid has no items until it runs. Tapping an unselected
 * button clears the previous one, reports the index and bean to the callback, marks the new button
 * and dismisses the dialog. Grid item clicks report straight to the callback, and the close icon
 * only dismisses.
 */
package com.brabevel.mobile.client.homepage.widget;

import android.app.Dialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.hospital.adapter.BaseListAdapter;
import com.brabevel.mobile.client.hospital.adapter.ViewCache;
import com.brabevel.mobile.client.orders.beans.TagBean;
import com.brabevel.mobile.client.widget.FlowLayout;

import java.util.List;

public class SelectHospitalDistanceFilterView extends LinearLayout implements
        View.OnClickListener, AdapterView.OnItemClickListener {

    List<TagBean> mTagBeanList;
    private Context mContext;
    private GridView mGridView;
    private ImageView mCloseIv;
    /**
     * Index to preselect, compared against each position as the grid binds its rows.
     */
    int mSelPosition;
    /**
     * The button last marked as selected, so that a later pick can unmark it.
     */
    Button mButton;

    private FlowLayout mFlowLayout;
    private View mSelView;

    Dialog mDialog;
    SelectHospitalDistanceFilterView.DiseaseSelCallBackInf mCallBack;

    public SelectHospitalDistanceFilterView(Context context) {
        super(context);
        mContext = context;
        loadXml();
    }

    public SelectHospitalDistanceFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        loadXml();
    }

    public SelectHospitalDistanceFilterView(Context context, AttributeSet attrs,
            int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        loadXml();
    }

    private void initViews() {
        mGridView = (GridView) findViewById(R.id.id_select_distance_gv);
        mCloseIv = (ImageView) findViewById(R.id.id_disease_layout_close_iv);
        mGridView.setOnItemClickListener(this);
        mCloseIv.setOnClickListener(this);
    }

    private void initViewsData() {
        if (mTagBeanList != null) {
            mGridView.setAdapter(new BaseListAdapter<TagBean>(mContext,
                    R.layout.item_select_distance, mTagBeanList) {

                @Override
                public void showData(ViewCache viewCache, Object t, final int position) {
                    final Button button = (Button) viewCache
                            .findView(R.id.select_distance);
                    button.setText(((TagBean) t).getName());
                    // The button whose position equals mSelPosition is marked and remembered as
                    // mButton.
                    if (mSelPosition == position ) {
                        button.setSelected(true);
                        mButton = button;
                    }
                    button.setOnClickListener(new OnClickListener() {

                        @Override
                        public void onClick(View arg0) {
                            // A tap on the button that is already selected is ignored.
                            if (!button.isSelected()) {
                                if (mButton != null) {
                                    mButton.setSelected(false);
                                }
                                // The callback receives the pick, with the bean at the same
                                // position, before the dialog closes.
                                mCallBack.onDiseaseCallBack(position,
                                        mTagBeanList.get(position));
                                button.setSelected(true);
                                mDialog.dismiss();
                                mButton = button;
                            }
                        }
                    });

                }
            });
        }
    }

    private void loadXml() {
        // Reuses the layout resource of FacultHospitalFilterView, but this class looks up a grid
        // view inside it.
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

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        // Reports the clicked row without changing the selection or dismissing the dialog.
        mCallBack.onDiseaseCallBack(position, mTagBeanList.get(position));

    }

    /**
     * Stores every value the click handlers read before building the adapter, because the adapter
     * reads mSelPosition while binding rows.
     */
    public void setData(List<TagBean> beans, int selPos, Dialog mDialog,
            SelectHospitalDistanceFilterView.DiseaseSelCallBackInf mCallBack) {
        this.mTagBeanList = beans;
        this.mSelPosition = selPos;
        this.mDialog = mDialog;
        this.mCallBack = mCallBack;
        initViewsData();
    }

    public interface DiseaseSelCallBackInf {
        public void onDiseaseCallBack(int position, TagBean bean);
    }

}
