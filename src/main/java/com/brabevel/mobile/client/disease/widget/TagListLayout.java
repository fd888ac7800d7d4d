/*
 * Base for the tag list widgets. It inflates a layout holding one ListView, listens for row clicks
 * on it, and keeps the selected index in mPosition. Subclasses bind a SelectableAdapter and a
 * callback, and implement modifyChangeSelectItem to report the choice and update the highlight.
 * Clicks, changeToNextItem and changeToPreItem all change mPosition first and then call that
 * method.
 */
package com.brabevel.mobile.client.disease.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.disease.adapter.SelectableAdapter;
import com.brabevel.mobile.client.disease.callback.DiseaseCallback;

public abstract class TagListLayout extends RelativeLayout implements AdapterView.OnItemClickListener {

    public Context mContext;
    /**
     * Null until a subclass binds a list; getTotalItemCount and changeToNextItem both check for
     * this.
     */
    public SelectableAdapter mAdapter;
    public ListView mTagLv;
    /**
     * Subclasses whose own field of this name hides this one never set this field.
     */
    public DiseaseCallback mCallBack;
    /**
     * Index of the selected row; starts at 0, goes back to 0 when a list is bound and is changed
     * otherwise only by clicks and the next and previous moves.
     */
    protected int mPosition = 0;

    /**
     * Structure method
     *
     * @param context
     */
    public TagListLayout(Context context) {
        super(context);
        loadXml(context);
    }

    public TagListLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadXml(context);
    }

    public TagListLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        loadXml(context);
    }

    private void initViews() {
        mTagLv = (ListView) findViewById(R.id.id_disease_tag_list);

        mTagLv.setOnItemClickListener(this);
    }

    private void loadXml(Context context) {
        mContext = context;
        inflate(mContext, R.layout.layout_disease_tag_list, this);
        initViews();
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View view, int pisition, long id) {

        // A click on the row that is already selected is ignored, for example row 0 right after a
        // list is bound.
        if(mPosition != pisition ) {
            mPosition = pisition;
            modifyChangeSelectItem(pisition);
        }

    }

    public abstract void modifyChangeSelectItem(int pisition);


    /**
     * Moves forward only while a later row exists: with 3 rows and mPosition 2, it stays at 2.
     * modifyChangeSelectItem runs in every case, so the last row is reported again, and with no
     * adapter the unchanged index is reported.
     */
    public void changeToNextItem() {

        if(mAdapter != null) {
            if(mPosition >=0 && (mPosition+1) < mAdapter.getCount())
                mPosition++;
        }
        modifyChangeSelectItem(mPosition);
    }

    /**
     * Stops at 0 and, like changeToNextItem, still reports when nothing moved. Unlike
     * changeToNextItem, it does not check for an adapter.
     */
    public void changeToPreItem() {

        if(mPosition >0)
            mPosition--;
        modifyChangeSelectItem(mPosition);
    }

    public boolean isFirstItem() {
        return mPosition == 0;
    }

    /**
     * With no adapter the count is 0, so this compares mPosition with -1 and returns false.
     */
    public boolean isLastItem() {
        return mPosition == getTotalItemCount() - 1;
    }

    public int getTotalItemCount() {
        return mAdapter == null ? 0: mAdapter.getCount();
    }

    public int getSelectItemPosition() {

        return mPosition;
    }


}
