/*
 * Shows each UploadInfoBean of a list as one image row, loading its path through the
 * YYCacheMannager singleton. The list is kept by reference, so whatever the caller holds is what
 * getView reads. The rows reuse inflated views through RegiestFormImgViewHolder.
 */
package com.brabevel.mobile.client.orders.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.orders.beans.UploadInfoBean;
import com.brabevel.mobile.core.imagecache.YYCacheMannager;

import java.util.List;

public class RegiestFormImgAdapter extends BaseAdapter {

    private Context context;
    /**
     * May be null; getCount then reports 0 rows, so getView is never asked for one.
     */
    private List<UploadInfoBean> uploads;
    /**
     * Stored from the constructor only; no method shown here reads it.
     */
    private ImageView imageView;
    private String logTag = "OrderRegiestFormImgAdapter";

    public RegiestFormImgAdapter(Context context,
                                 List<UploadInfoBean> uploads, ImageView LargeIv) {
        this.context = context;
        this.uploads = uploads;
        this.imageView = LargeIv;

    }

    @Override
    public int getCount() {
        return uploads != null ? uploads.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return uploads != null && position < uploads.size() ? uploads.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RegiestFormImgViewHolder holder;
        if (convertView == null) {
            // attachToRoot is false; the parent only supplies layout params and the caller adds
            // the row.
            convertView = LayoutInflater.from(context).inflate(R.layout.regiest_from_img_list_item, parent, false);
            holder = new RegiestFormImgViewHolder(this);

            holder.imageView = (ImageView) convertView.findViewById(R.id.id_iv);

            convertView.setTag(holder);
        } else {
            holder = (RegiestFormImgViewHolder) convertView.getTag();
        }

        // The position is bounded by getCount, so get cannot run past the end here.
        String uri = uploads.get(position).getPath();

        // Loading on every bind points a recycled ImageView at the new row's path.
        YYCacheMannager.getInstance().loadImage(uri, holder.imageView);

        return convertView;
    }
}
