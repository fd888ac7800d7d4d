/*
 * Shows a list of uploaded images, one ImageView per UploadInfoBean, and loads each bean's path
 * through the YYCacheMannager singleton. The list is held by the reference the caller passes in
 * rather than copied, so it may be null, which counts as empty. Edits the caller makes to the list
 * appear after notifyDataSetChanged.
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

public class OrderRegiestFormImgAdapter extends BaseAdapter
{
    private String TAG = "OrderRegiestFormImgAdapter";
    private Context mContext;
    private List<UploadInfoBean> mImgList;
    private ImageView mAddIv;

    public OrderRegiestFormImgAdapter(Context context, List<UploadInfoBean> imgList, ImageView addIv)
    {
        this.mContext = context;
        this.mImgList = imgList;
        this.mAddIv = addIv;

    }

    @Override
    public int getCount()
    {
        return mImgList != null ? mImgList.size() : 0;
    }

    @Override
    public Object getItem(int position)
    {
        // Returns null for a position at or past the end, or when the list is null, instead of
        // throwing.
        return mImgList != null && position < mImgList.size() ? mImgList.get(position) : null;
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position, View convertview, ViewGroup viewGroup)
    {
        View view = null;
        ViewHolder holder = null;
        // Inflates a cell and caches its ImageView in a ViewHolder tag only when there is no
        // recycled view. Otherwise it reuses the cached holder.
        if (convertview == null)
        {
            view = LayoutInflater.from(mContext).inflate(R.layout.regiest_from_img_list_item, viewGroup, false);
            holder = new ViewHolder();
            holder.mImgIv = (ImageView) view.findViewById(R.id.id_iv);

            view.setTag(holder);
        }
        else
        {
            view = convertview;
            holder = (ViewHolder) view.getTag();
        }
        String img = mImgList.get(position).getPath();
        // The image request is issued on every bind, recycled or new, so a reused cell is pointed
        // at the path for its new position.
        YYCacheMannager.getInstance().loadImageWithAnimation(img, holder.mImgIv);
        return view;
    }


    class ViewHolder
    {
        private ImageView mImgIv;
    }
}
