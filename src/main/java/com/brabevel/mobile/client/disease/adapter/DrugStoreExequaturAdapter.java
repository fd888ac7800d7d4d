/*
 * Binds DrugStoreExequaturBean entries to rows that show a name and an image. Each row's views are
 * cached in a DrugStoreExequaturHolder set as the view's tag. The image is loaded from the bean's
 * URL with its first character removed. When the URL is blank, the default avatar drawable is
 * shown instead.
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

public class DrugStoreExequaturAdapter extends BaseAdapter {

    private Context context;

    private List<DrugStoreExequaturBean> exequaturs;

    public DrugStoreExequaturAdapter(Context context, List<DrugStoreExequaturBean> exequaturs) {
        this.context = context;
        this.exequaturs = exequaturs;
    }

    @Override
    public int getCount() {
        return null != this.exequaturs ? this.exequaturs.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns null for a null list or for a position at or past its end.
        return (null != this.exequaturs && position < this.exequaturs.size()) ? this.exequaturs.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        DrugStoreExequaturHolder holder = null;

        if (null == convertView) {
            convertView = LayoutInflater.from(this.context).inflate(R.layout.item_drug_store_exequatur, parent, false);
            holder = new DrugStoreExequaturHolder(this);
            holder.nameTv = (TextView) convertView.findViewById(R.id.id_drug_store_exequatur_name);
            holder.imageView = (ImageView) convertView.findViewById(R.id.id_drug_store_exequatur_image);
            convertView.setTag(holder);
        } else {
            holder = (DrugStoreExequaturHolder) convertView.getTag();
        }

        // Reads straight from the list, so the position must be in range.
        DrugStoreExequaturBean bean = this.exequaturs.get(position);
        holder.nameTv.setText(bean.getName());

        //设置图片
        String path = bean.getUrl();
        if (!StringUtils.isBlankOrNull(path)) {
            //去除路径中的第一个字符
            String suffix = path.substring(1, path.length());
            YYCacheMannager.getInstance().loadImage(suffix, holder.imageView);
        } else {
            // Setting the fallback in the else branch keeps a recycled row from showing the
            // previous entry's image.
            holder.imageView.setImageResource(R.drawable.avatar_doctor_default);
        }
        return convertView;
    }
}
