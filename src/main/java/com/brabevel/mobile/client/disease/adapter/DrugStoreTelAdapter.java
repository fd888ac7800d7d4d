/*
 * Lists phone numbers from a string list, one TextView row per entry, with rows recycled through a
 * cached TextViewHolder and blank entries replaced by a fixed prompt string.
 */
package com.brabevel.mobile.client.disease.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brabevel.mobile.client.R;
import com.brabevel.mobile.core.util.StringUtils;

import java.util.List;

/**
 * 药店电话列表
 *
 */
public class DrugStoreTelAdapter extends BaseAdapter {

    private Context context;

    private List<String> items;

    public DrugStoreTelAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return null != items ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns null instead of throwing when the list is null or position is at or past its
        // end.
        return null != items && items.size() > position ? items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        TextViewHolder holder = null;
        if (null == convertView) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_drug_store_tel_list, viewGroup, false);
            holder = new TextViewHolder(this);
            holder.textView = (TextView) convertView.findViewById(R.id.id_drug_store_drug_store_tel_tv);
            convertView.setTag(holder);
        } else {
            holder = (TextViewHolder) convertView.getTag();
        }
        // Reads the list without a guard, relying on getCount having reported its size.
        String item = items.get(position);
        // A null or blank entry shows the disease_no_phone_prompt resource text; setText runs on
        // every bind, so a recycled row never keeps an old number.
        if (StringUtils.isBlankOrNull(item)) {
            item = context.getString(R.string.disease_no_phone_prompt);
        }
        holder.textView.setText(item);
        return convertView;
    }
}
