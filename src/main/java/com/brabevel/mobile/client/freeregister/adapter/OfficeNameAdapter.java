/*
 * Turns a plain list of strings into item_free_office rows, each row's TextView showing the string
 * at its position. A null list means zero rows. Rows are recycled through an OfficeNameViewHolder
 * stored as the view tag, so the TextView lookup happens once per inflated row.
 */
package com.brabevel.mobile.client.freeregister.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brabevel.mobile.client.R;

import java.util.List;

public class OfficeNameAdapter extends BaseAdapter {
    private final String tag = "AttentionAdapter";
    private Context context = null;
    private List<String> offices = null;

    public OfficeNameAdapter(Context context, List<String> offices) {
        this.context = context;
        this.offices = offices;
    }

    @Override
    public int getCount() {
        return offices != null ? offices.size() : 0;
    }

    @Override
    public Object getItem(int position) {

        // Returns null for a null list or a position at or past the end.
        return offices != null && position < offices.size() ? offices.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        OfficeNameViewHolder holder;
        // Inflates and tags a new row only when no recycled view is offered. Otherwise it reuses
        // the cached holder.
        if (convertView == null) {
            convertView = LayoutInflater.from(this.context).inflate(R.layout.item_free_office, parent, false);
            holder = new OfficeNameViewHolder(this);
            holder.officeNameText = (TextView) convertView.findViewById(R.id.id_office_name_tv);
            convertView.setTag(holder);
        } else {
            holder = (OfficeNameViewHolder) convertView.getTag();
        }
        // Overwrites the text on every call, so a recycled row shows only this position's string.
        holder.officeNameText.setText(offices.get(position));
        return convertView;
    }
}
