/*
 * Lists BodyPartBean entries as rows of a name and an image, with the row count set by a mode
 * chosen at construction: MODE_ALL shows the whole list, and MODE_LIMITED caps it at maxCount.
 * Each bind sets the part name and passes the part's image URL and the row's ImageView to the
 * shared YYCacheMannager. Rows are recycled through a DiseasePartViewHolder held in the view's
 * tag.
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
import com.brabevel.mobile.client.disease.beans.BodyPartBean;
import com.brabevel.mobile.core.imagecache.YYCacheMannager;

import java.util.List;

public class DiseasePartAdapter extends BaseAdapter
{

    public static int MODE_LIMITED = 3;

    public static int MODE_ALL = 16;

    /**
     * 控制显示的个数，默认显示所有
     */
    private int mode = MODE_ALL;

    private Context context;

    private List<BodyPartBean> parts;

    /**
     * Cap used only in MODE_LIMITED; it is public, so a caller may change it before the list is
     * drawn.
     */
    public int maxCount = 16;

    public DiseasePartAdapter(Context context, List<BodyPartBean> parts,
            int mode)
    {
        this.context = context;
        this.parts = parts;
        this.mode = mode;
    }

    @Override
    public int getCount()
    {
        if(parts != null)
        {
            if(mode == MODE_ALL)
            {
                return parts.size();
            }
            else if(mode == MODE_LIMITED)
            {
                // Caps the count: for example, 20 parts with maxCount 16 give 16 rows, while 10
                // parts give 10.
                return parts.size() > maxCount ? maxCount : parts.size();
            }
        }
        // Reached on a null list or on a mode that equals neither constant, so such an adapter
        // draws nothing.
        return 0;
    }

    @Override
    public Object getItem(int position)
    {
        return parts != null && position < parts.size() ? parts.get(position)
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
        DiseasePartViewHolder viewHolder = null;
        if(convertView == null)
        {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.layout_disease_part_item, parent, false);
            viewHolder = new DiseasePartViewHolder(this);
            viewHolder.textView = (TextView)convertView
                    .findViewById(R.id.id_disease_part_tv);
            viewHolder.imageView = (ImageView)convertView
                    .findViewById(R.id.id_disease_part_iv);
            convertView.setTag(viewHolder);
        }
        else
        {
            viewHolder = (DiseasePartViewHolder)convertView.getTag();
        }

        BodyPartBean partBean = parts.get(position);

        String name = partBean.getName();
        viewHolder.textView.setText(name);
        String imgUrl = partBean.getImage();
        YYCacheMannager.getInstance().loadImage(imgUrl, viewHolder.imageView);
        return convertView;
    }
}
