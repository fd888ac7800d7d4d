/*
 * Shows a list of GroupBean entries as rows of an image and a name, reusing inflated rows through
 * a DiseaseGroupViewHolder kept in each view's tag. On every bind the group's image URL goes to
 * the shared YYCacheMannager instance together with the row's ImageView, and the name goes into
 * the text view.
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
import com.brabevel.mobile.client.disease.beans.GroupBean;
import com.brabevel.mobile.core.imagecache.YYCacheMannager;

import java.util.List;

public class DiseaseGroupAdapter extends BaseAdapter
{

    public static int defaultStyle = 1;

    private Context context;

    private List<GroupBean> groups;

    public int spanCount = 4;

    public DiseaseGroupAdapter(Context context, List<GroupBean> groups)
    {
        this.context = context;
        this.groups = groups;
    }

    @Override
    public int getCount()
    {
        return groups != null ? groups.size() : 0;
    }

    @Override
    public Object getItem(int position)
    {
        // Returns null rather than throwing when the list is null or the position is at or past
        // its end, e.g. position 5 of a five-item list.
        return groups != null && position < groups.size() ? groups.get(position)
                : null;
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        DiseaseGroupViewHolder viewHolder = null;
        if(convertView == null)
        {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.disease_group_item, parent, false);

            viewHolder = new DiseaseGroupViewHolder(this);
            viewHolder.imageView = (ImageView)convertView
                    .findViewById(R.id.id_disease_group_item_iv);
            viewHolder.nameView = (TextView)convertView
                    .findViewById(R.id.id_disease_group_name_item_iv);
            convertView.setTag(viewHolder);
        }
        else
        {
            viewHolder = (DiseaseGroupViewHolder)convertView.getTag();
        }
        GroupBean groupBean = groups.get(position);
        String imageUrl = groupBean.getImage();
        // The loader is called on each bind, recycled rows included, so a reused ImageView is
        // handed the URL of the group it now shows.
        YYCacheMannager.getInstance().loadImage(imageUrl, viewHolder.imageView);
        viewHolder.nameView.setText(groupBean.getName());
        return convertView;
    }
}
