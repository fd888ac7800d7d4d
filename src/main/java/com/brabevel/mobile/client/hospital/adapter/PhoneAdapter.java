/*
 * List adapter for the phone dialog: each row shows one PhoneBean's name and number. Rows are
 * recycled through a PhoneViewHolder kept in the view's tag, so the two TextViews are looked up
 * only once per inflated row.
 */
package com.brabevel.mobile.client.hospital.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.hospital.bean.PhoneBean;

import java.util.List;

/**
 * 
 * <p><b>功能说明：</b>联系电话列表</p>
 */
public class PhoneAdapter extends BaseAdapter {

    private Context context;

    private List<PhoneBean> phones;

    public PhoneAdapter(Context context, List<PhoneBean> lstData) {
        this.context = context;
        this.phones = lstData;
    }

    @Override
    public int getCount() {
        return phones.size();
    }

    @Override
    public Object getItem(int position) {
        return phones.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PhoneViewHolder holder = null;
        // 加载布局和初始化View
        if (convertView == null) {
            // Passing parent with attachToRoot false lets the row use the parent's layout params
            // while leaving attachment to the list.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_phone_dialog, parent, false);
            holder = new PhoneViewHolder(this);
            holder.titleText = (TextView) convertView.findViewById(R.id.id_phone_title);
            holder.phoneText = (TextView) convertView.findViewById(R.id.id_phone);
            
            convertView.setTag(holder);
        } else {
            holder = (PhoneViewHolder) convertView.getTag();
        }
        
        // Text is set on every call, because a recycled row still shows the previous entry's
        // values.
        PhoneBean current = phones.get(position);
        holder.titleText.setText(current.getName());
        holder.phoneText.setText(current.getPhone());
        return convertView;
    }
}
