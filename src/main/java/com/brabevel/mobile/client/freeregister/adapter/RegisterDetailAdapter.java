/*
 * Turns a list of RegisterDetail records into item_free_order_detail_layout rows showing hospital,
 * faculty, date and remark. getCount and getItem accept a null list. Rows are recycled via a
 * RegisterDetailViewHolder tag, and all four texts are rewritten on every getView call.
 */
package com.brabevel.mobile.client.freeregister.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.freeregister.bean.RegisterDetail;

import java.util.List;

public class RegisterDetailAdapter extends BaseAdapter {
    private final String tag = "AttentionAdapter";
    private Context context = null;
    private List<RegisterDetail> details;

    public RegisterDetailAdapter(Context context, List<RegisterDetail> details) {
        this.context = context;
        this.details = details;
    }

    @Override
    public int getCount() {
        return details != null ? details.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns null for a null list or a position at or past the end.
        return details != null && position < details.size() ? details.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RegisterDetailViewHolder holder;
        if (convertView == null) {
            // Each holder field is bound to its own view id: dateText to id_time_tv and remarkText
            // to id_message_tv.
            convertView = LayoutInflater.from(this.context).inflate(R.layout.item_free_order_detail_layout, parent, false);
            holder = new RegisterDetailViewHolder(this);
            holder.hospitalText = (TextView) convertView.findViewById(R.id.id_hospital_tv);
            holder.facultyText = (TextView) convertView.findViewById(R.id.id_faculty_tv);
            holder.dateText = (TextView) convertView.findViewById(R.id.id_time_tv);
            holder.remarkText = (TextView) convertView.findViewById(R.id.id_message_tv);
            convertView.setTag(holder);
        } else {
            holder = (RegisterDetailViewHolder) convertView.getTag();
        }
        // The record is read after the holder is ready. Setting all four fields each time means a
        // recycled row shows only this record's values.
        RegisterDetail registerDetail = details.get(position);
        holder.facultyText.setText(registerDetail.getFacultyName());
        holder.hospitalText.setText(registerDetail.getHospitalName());
        holder.dateText.setText(registerDetail.getDate());
        holder.remarkText.setText(registerDetail.getRemark());

        return convertView;
    }
}
