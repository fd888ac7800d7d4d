/*
 * Grid version of the tip list: each cell shows an icon picked by number from the
 * drug_store_type_imgs array together with the tip's info text as a label. As in
 * DrugStoreTipsAdapter, the drawable ids are read once in the constructor, so initIdArr must run
 * before any getView call, and each BaseBean name is parsed as an index into them.
 */
package com.brabevel.mobile.client.disease.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.disease.beans.BaseBean;

import java.util.List;

public class DrugStoreTipsGridViewAdapter extends BaseAdapter {

    private Context mContext;
    private List<BaseBean> mTipsBeanList;
    private int[] mIdArr;

    public DrugStoreTipsGridViewAdapter(Context context,
            List<BaseBean> tipsBeanList) {
        this.mContext = context;
        this.mTipsBeanList = tipsBeanList;
        initIdArr();
    }

    /**
     * A missing or non-resource entry reads as 0; recycle releases the TypedArray after the last
     * read.
     */
    private void initIdArr() {
        TypedArray ar = mContext.getResources().obtainTypedArray(
                R.array.drug_store_type_imgs);
        mIdArr = new int[ar.length()];
        for (int i = 0; i < ar.length(); i++) {
            mIdArr[i] = ar.getResourceId(i, 0);
        }
        ar.recycle();
    }

    @Override
    public int getCount() {
        return mTipsBeanList != null ? mTipsBeanList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return (mTipsBeanList == null || position >= mTipsBeanList.size()) ? null
                : mTipsBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.item_drug_tips_imageview, parent, false);
            holder = new ViewHolder();
            holder.mTipsIv = (ImageView) convertView
                    .findViewById(R.id.id_item_drug_tips_iv);
            holder.mTextView = (TextView) convertView.findViewById(R.id.id_item_drug_tips_name_tv);
            // The label is made visible only at inflation; nothing here hides it later, so
            // recycled cells keep it shown.
            holder.mTextView.setVisibility(View.VISIBLE);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        BaseBean baseBean = mTipsBeanList.get(position);
        // E.g. name "0" picks the first drawable; a non-numeric name throws NumberFormatException
        // and an index at or past mIdArr.length throws ArrayIndexOutOfBoundsException.
        int type = Integer.valueOf(baseBean.getName());
        holder.mTipsIv.setImageResource(mIdArr[type]);
        
        holder.mTextView.setText(baseBean.getInfo());
        return convertView;
    }

    class ViewHolder {
        private ImageView mTipsIv;
        private TextView  mTextView;
    }
}
