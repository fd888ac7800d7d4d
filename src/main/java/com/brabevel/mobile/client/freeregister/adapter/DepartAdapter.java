/*
 * Turns a list of DepartBean items into list rows, each showing the item's name in the
 * item_free_office layout. getCount and getItem accept a null list. getView recycles rows: a
 * DepartViewHolder is stored as the row view's tag, so the name TextView is looked up only once
 * per inflated row.
 */
package com.brabevel.mobile.client.freeregister.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.freeregister.bean.DepartBean;

import java.util.List;

public class DepartAdapter extends BaseAdapter {
    private final String tag = "AttentionAdapter";
    private Context context = null;
    private List<DepartBean> departs = null;

    public DepartAdapter(Context context, List<DepartBean> departs) {
        this.context = context;
        this.departs = departs;
    }

    @Override
    public int getCount() {
        // A null list reports zero rows, so the list view asks getView for nothing.
        return departs != null ? departs.size() : 0;
    }

    @Override
    public Object getItem(int position) {

        // Returns null for a null list or a position at or past the end; for example, position 3
        // of a 3-item list gives null.
        return departs != null && position < departs.size() ? departs.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DepartViewHolder holder;
        // convertView is null only when no recycled row is offered. A new row is inflated with
        // attachToRoot false because the list view adds the row itself. Its holder is saved as the
        // tag so later reuse can skip findViewById.
        if (convertView == null) {
            convertView = LayoutInflater.from(this.context).inflate(R.layout.item_free_office, parent, false);
            holder = new DepartViewHolder(this);
            holder.officeNameText = (TextView) convertView.findViewById(R.id.id_office_name_tv);
            convertView.setTag(holder);
        } else {
            holder = (DepartViewHolder) convertView.getTag();
        }
        // Runs for new and recycled rows alike and replaces whatever name a recycled row last
        // showed.
        holder.officeNameText.setText(departs.get(position).getName());
        return convertView;
    }
}
