/*
 * Feeds a list of hot tags, with each row showing only the tag's name in a single text view. Rows
 * are recycled, the text view is cached in a holder set as the row's tag, and a null tag list
 * yields no rows.
 */
package com.brabevel.mobile.client.disease.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.orders.beans.TagBean;

import java.util.List;

public class DiseaseHotTagAdapter extends BaseAdapter
{
    private Context mContext;

    private List<TagBean> mHotTagList;

    public DiseaseHotTagAdapter(Context context, List<TagBean> hotTagList)
    {
        mContext = context;
        mHotTagList = hotTagList;
    }

    @Override
    public int getCount()
    {
        return mHotTagList != null ? mHotTagList.size() : 0;
    }

    @Override
    public Object getItem(int position)
    {
        return mHotTagList != null ? mHotTagList.get(position) : null;
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        ViewHolder holder = null;
        // A row is inflated only when there is no view to reuse. Otherwise the holder saved in its
        // tag avoids another findViewById.
        if (convertView == null)
        {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.hot_tag_list_item, parent, false);
            holder = new ViewHolder();
            holder.tagName = (TextView) convertView.findViewById(R.id.id_hot_tag_name_tv);
            convertView.setTag(holder);
        }
        else
        {
            holder = (ViewHolder) convertView.getTag();
        }
        TagBean hotDiseaseBean = mHotTagList.get(position);
        String tagName = hotDiseaseBean.getName();
        // The text is set on every bind, so a reused row does not keep the previous tag's name.
        holder.tagName.setText(tagName);
        return convertView;
    }

    class ViewHolder
    {
        private TextView tagName;
    }

}
