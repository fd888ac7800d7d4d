/*
 * Feeds a list widget with one Button per hot tag and sets each Button's text to the tag's name. A
 * row is inflated only when no recycled view is offered, and its Button lookup is cached in a
 * ViewHolder stored as the view's tag, so later binds only change the text.
 */
package com.brabevel.mobile.client.orders.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;

import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.orders.beans.TagBean;

import java.util.List;

/**
 * 医生评价页面的热门标签适配器
 */
public class DoctorEvaluateTagAdapter extends BaseAdapter {

    private final Context mContext;

    /**
     * Stored as passed in; when it is null the adapter reports zero rows.
     */
    private final List<TagBean> mHotTagList;

    public DoctorEvaluateTagAdapter(Context context, List<TagBean> hotTagList) {
        mContext = context;
        mHotTagList = hotTagList;
    }

    @Override
    public int getCount() {
        return mHotTagList != null ? mHotTagList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return mHotTagList != null ? mHotTagList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id names a slot in the list rather than a
        // particular tag.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // Inflating and finding the Button happen once per row view; a recycled view reuses the
        // holder set up here.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.doctor_evaluate_tag_item, parent, false);
            ViewHolder holder = new ViewHolder();
            holder.tagName = (Button) convertView.findViewById(R.id.id_doctor_tag_name_tv);
            convertView.setTag(holder);
        }

        ViewHolder holder = (ViewHolder) convertView.getTag();

        // The text is read from the entry at this position on every bind, so a recycled view never
        // keeps the previous tag's name.
        String tagName = mHotTagList.get(position).getName();
        holder.tagName.setText(tagName);

        return convertView;
    }

    class ViewHolder {

        private Button tagName;
    }

}
