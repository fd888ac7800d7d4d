/*
 * Shows a list of reason strings, one CheckedTextView row each. Inflated rows are reused through a
 * ReasonViewHolder kept in the view tag, and a null list is shown as empty.
 */
package com.brabevel.mobile.client.orders.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import com.brabevel.mobile.client.R;
import com.brabevel.mobile.core.util.StringUtils;

import java.util.List;

/**
 * 取消原因适配器
 * */
public class ReasonListAdapter extends BaseAdapter {
    private Context context;
    private List<String> reasons;

    public ReasonListAdapter(Context context, List<String> reasons) {
        this.context = context;
        this.reasons = reasons;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so getView is not asked for rows.
        return null != reasons ? reasons.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns null instead of throwing for a missing list or a position past the end.
        return null != reasons && position < reasons.size() ? reasons.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ReasonViewHolder holder;
        if (null == convertView) {//如果为空，就去初始化布局
            convertView = LayoutInflater.from(context).inflate(R.layout.item_cancle_reasion_list, parent, false);
            // The holder is stored as the tag, so a recycled row skips the view lookup.
            holder = new ReasonViewHolder(this);
            holder.reasonText = (CheckedTextView) convertView.findViewById(R.id.id_cancle_reason_ctv);
            convertView.setTag(holder);
        } else {//已经去初始化过了，就去拿参数使用就行
            holder = (ReasonViewHolder) convertView.getTag();
        }
        // A blank or null reason clears the text, so a recycled row does not keep the text it showed before.
        String reason = reasons.get(position);//获取当前数据
        if (!StringUtils.isBlankOrNull(reason)) {
            holder.reasonText.setText(reason);
        } else {
            holder.reasonText.setText("");
        }
        return convertView;
    }

}
