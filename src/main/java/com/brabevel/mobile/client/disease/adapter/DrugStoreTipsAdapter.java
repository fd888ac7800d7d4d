/*
 * Shows each tip as an icon chosen by number: the constructor loads the drug_store_type_imgs typed
 * array into an array of drawable ids, and getView parses each BaseBean name as an index into it.
 * The ids are read once per adapter, so each row lookup is a plain array access.
 */
package com.brabevel.mobile.client.disease.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.disease.beans.BaseBean;

import java.util.List;

public class DrugStoreTipsAdapter extends BaseAdapter {
    private Context mContext;
    private List<BaseBean> mTipsBeanList;
    private int[] mIdArr;

    public DrugStoreTipsAdapter(Context context, List<BaseBean> tipsBeanList) {
        this.mContext = context;
        this.mTipsBeanList = tipsBeanList;
        initIdArr();
    }

    private void initIdArr() {
        // Entries that are not resource references read as 0; recycle returns the TypedArray to
        // the system and must come after the last read.
        TypedArray ar = mContext.getResources().obtainTypedArray(R.array.drug_store_type_imgs);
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_drug_tips, parent,
                    false);
            holder = new ViewHolder();
            holder.mTipsIv = (ImageView) convertView.findViewById(R.id.id_item_drug_tips_iv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        BaseBean baseBean = mTipsBeanList.get(position);
        // The name must be a decimal string within the array's bounds: e.g. "2" selects the third
        // drawable, while "x" throws NumberFormatException and a value at or past the array length
        // throws ArrayIndexOutOfBoundsException.
        int type = Integer.valueOf(baseBean.getName());
        holder.mTipsIv.setImageResource(mIdArr[type]);
        return convertView;
    }

    class ViewHolder {
        private ImageView mTipsIv;
    }
}
