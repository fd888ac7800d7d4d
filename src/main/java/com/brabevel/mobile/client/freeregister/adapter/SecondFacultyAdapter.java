/*
 * Turns a list of SecondFacultyBean items into rows of the same item_free_office layout used for
 * department and office names, showing each item's level-two name. A null list means zero rows.
 * Rows are recycled through a SecondFacultyViewHolder stored as the view tag.
 */
package com.brabevel.mobile.client.freeregister.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.freeregister.bean.SecondFacultyBean;

import java.util.List;

public class SecondFacultyAdapter extends BaseAdapter {
    private final String tag = "AttentionAdapter";
    private Context context = null;
    private List<SecondFacultyBean> secondFaculties = null;

    public SecondFacultyAdapter(Context context, List<SecondFacultyBean> secondFaculties) {
        this.context = context;
        this.secondFaculties = secondFaculties;
    }

    @Override
    public int getCount() {
        return secondFaculties != null ? secondFaculties.size() : 0;
    }

    @Override
    public Object getItem(int position) {

        // Returns null for a null list or a position at or past the end instead of throwing.
        return secondFaculties != null && position < secondFaculties.size() ? secondFaculties.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SecondFacultyViewHolder holder;
        if (convertView == null) {
            // A new row is inflated and tagged only when no recycled view is offered.
            convertView = LayoutInflater.from(this.context).inflate(R.layout.item_free_office, parent, false);
            holder = new SecondFacultyViewHolder(this);
            holder.officeNameText = (TextView) convertView.findViewById(R.id.id_office_name_tv);
            convertView.setTag(holder);
        } else {
            holder = (SecondFacultyViewHolder) convertView.getTag();
        }
        // The text comes from getNameLevel2 and is rewritten on every call, replacing the text of
        // a recycled row.
        holder.officeNameText.setText(secondFaculties.get(position).getNameLevel2());
        return convertView;
    }
}
