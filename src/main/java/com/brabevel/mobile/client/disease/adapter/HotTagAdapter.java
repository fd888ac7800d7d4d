/*
 * Shows BodyPartBean names as tag rows with one row highlighted. On each bind, the index given to
 * the constructor is compared with the row's position, and the match gets the selected state.
 * Inflated rows are reused through a HotTagViewHolder in the view's tag.
 */
package com.brabevel.mobile.client.disease.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.disease.beans.BodyPartBean;

import java.util.List;

public class HotTagAdapter extends BaseAdapter
{

    private String tag = "DiseaseSearchListAdapter";

    private Context context;

    private List<BodyPartBean> parts;

    /**
     * Fixed at construction; this class has no setter, so a new highlight needs a new adapter.
     */
    private int selectedPosition;

    public HotTagAdapter(Context context, List<BodyPartBean> parts, int pos)
    {
        this.context = context;
        this.parts = parts;
        this.selectedPosition = pos;
    }

    @Override
    public int getCount()
    {
        return parts != null ? parts.size() : 0;
    }

    @Override
    public Object getItem(int position)
    {
        // Null is returned for a null list or for a position at or past its size.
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
        HotTagViewHolder viewHolder = null;
        if(convertView == null)
        {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.hot_tag_list_item, parent, false);
            viewHolder = new HotTagViewHolder(this);
            viewHolder.nameView = (TextView)convertView
                    .findViewById(R.id.id_hot_tag_name_tv);
            convertView.setTag(viewHolder);
        }
        else
        {
            viewHolder = (HotTagViewHolder)convertView.getTag();
        }
        BodyPartBean bodyPartBean = parts.get(position);

        viewHolder.nameView.setText(bodyPartBean.getName());

        // Writes false too, so a recycled row that was highlighted for another position is
        // cleared.
        viewHolder.nameView.setSelected(selectedPosition == position);

        return convertView;
    }

}
