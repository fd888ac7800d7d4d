/*
 * Turns a list of SelectDateListBean items into item_free_select_date rows, each showing a date
 * and a status. The first row's date gets a prefix from a string resource. The status text is
 * colored by its exact value. Rows are recycled through a SelectDateViewHolder tag, and a null
 * element leaves its row untouched.
 */
package com.brabevel.mobile.client.freeregister.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.freeregister.bean.SelectDateListBean;

import java.util.List;

public class SelectDateAdapter extends BaseAdapter {
    private final String tag = "AttentionAdapter";
    private Context context = null;
    private List<SelectDateListBean> dates = null;

    public SelectDateAdapter(Context context, List<SelectDateListBean> dates) {
        this.context = context;
        this.dates = dates;
    }

    @Override
    public int getCount() {
        return dates != null ? dates.size() : 0;
    }

    @Override
    public Object getItem(int position) {

        // Returns null for a null list or a position at or past the end.
        return dates != null && position < dates.size() ? dates.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SelectDateViewHolder holder;
        // Fetched before inflation so the null check below can skip a null element.
        SelectDateListBean date = dates.get(position);
        if (convertView == null) {
            convertView = LayoutInflater.from(this.context).inflate(R.layout.item_free_select_date, parent, false);
            holder = new SelectDateViewHolder(this);
            holder.dateText = (TextView) convertView.findViewById(R.id.id_free_date_tv);
            holder.statusText = (TextView) convertView.findViewById(R.id.id_free_status_tv);
            convertView.setTag(holder);
        } else {
            holder = (SelectDateViewHolder) convertView.getTag();
        }

        if (date != null) {
            // Only position 0 gets the register_houtian string prepended. Position 0 shows prefix
            // plus dateInfo, and position 1 shows dateInfo alone. Both branches call setText, so a
            // recycled first row does not carry the prefix into another position.
            if (position == 0) {
                holder.dateText.setText(context.getResources().getString(R.string.register_houtian) + date.getDateInfo());
            } else {
                holder.dateText.setText(date.getDateInfo());
            }

            // A string switch matches with equals and needs a non-null value. The first literal
            // gives green, the second gives gray, and every other value gives red. Every path sets
            // a color, so recycled rows never keep a stale one.
            switch (date.getNumInfo()) {
                case "有号":
                    holder.statusText.setTextColor(context.getResources().getColor(R.color.yy_text_gree_color_46dac0));
                    break;
                case "暂无":
                    holder.statusText.setTextColor(context.getResources().getColor(R.color.yy_text_gray_color_808080));
                    break;
                default:
                    holder.statusText.setTextColor(context.getResources().getColor(R.color.yy_text_red_color_f46e89));
                    break;
            }
            // Shows the status text itself after its color has been chosen.
            holder.statusText.setText(date.getNumInfo());
        }
        return convertView;
    }
}
