/*
 * Lists named exequatur records, each row showing a name and an image. The image URL stored on
 * each record is trimmed of its first character before being passed to the YYCacheMannager loader,
 * and a default avatar drawable is shown when StringUtils.equalsNull flags the URL. Views are
 * cached per row in a ViewHolder tag and rewritten on every bind.
 */
package com.brabevel.mobile.client.disease.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.disease.beans.DrugStoreExequaturBean;
import com.brabevel.mobile.core.imagecache.YYCacheMannager;
import com.brabevel.mobile.core.util.StringUtils;

import java.util.List;

public class DrugStoreExequaturListAdapter extends BaseAdapter {
    private Context mContext;
    private List<DrugStoreExequaturBean> mExequatureBeanList;

    public DrugStoreExequaturListAdapter(Context context, List<DrugStoreExequaturBean> descList) {
        this.mContext = context;
        this.mExequatureBeanList = descList;
    }

    @Override
    public int getCount() {
        return mExequatureBeanList != null ? mExequatureBeanList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return (mExequatureBeanList == null || position >= mExequatureBeanList.size()) ? null
                : mExequatureBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_drug_store_exequatur,
                    parent, false);
            viewHolder = new ViewHolder();
            viewHolder.mNameTv = (TextView) convertView
                    .findViewById(R.id.id_drug_store_exequatur_name);
            viewHolder.mImageView = (ImageView) convertView
                    .findViewById(R.id.id_drug_store_exequatur_image);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        DrugStoreExequaturBean drugStoreExequaturBean = mExequatureBeanList.get(position);
        viewHolder.mNameTv.setText(drugStoreExequaturBean.getName());

        String url = drugStoreExequaturBean.getUrl();
        if (!StringUtils.equalsNull(url)) {
            // substring(1, length) drops exactly the first character, so a 12-character value
            // becomes the 11 characters from index 1 onward and a one-character value becomes an
            // empty string; an empty string reaching this line would make substring throw
            // StringIndexOutOfBoundsException.
            url = url.substring(1, url.length());
            YYCacheMannager.getInstance().loadImageWithAnimation(url, viewHolder.mImageView);
        } else {
            // Setting the default here also replaces any image a recycled row showed for an
            // earlier record.
            viewHolder.mImageView.setImageResource(R.drawable.avatar_doctor_default);
        }
        return convertView;
    }

    class ViewHolder {
        private TextView mNameTv;
        private ImageView mImageView;
    }
}
