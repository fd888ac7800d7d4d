/*
 * Binds BaseBean entries to single-text rows that show the name, three spaces and the info, with
 * the name drawn in its own colour. Each row's text view is cached in a DrugTextHolder kept as the
 * view's tag.
 */
package com.brabevel.mobile.client.disease.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.disease.beans.BaseBean;

import java.util.List;

public class DrugTextAdapter extends BaseAdapter {

    private Context context;

    private List<BaseBean> items;

    public DrugTextAdapter(Context context, List<BaseBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return null != this.items ? this.items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // A null list or an out-of-range position gives null.
        return (null != this.items && position < this.items.size()) ? this.items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        DrugTextHolder holder = null;

        if (convertView == null) {
            //加载布局
            convertView = LayoutInflater.from(this.context).inflate(R.layout.item_drug_textview, parent, false);
            holder = new DrugTextHolder(this);
            holder.contentTv = (TextView) convertView.findViewById(R.id.id_drug_content_tv);
            convertView.setTag(holder);
        } else {
            holder = (DrugTextHolder) convertView.getTag();
        }

        BaseBean bean = this.items.get(position);
        // String concatenation prints a null name or info as "null". getName() itself must still
        // be non-null, because the span length below calls length() on it.
        SpannableString str = new SpannableString(bean.getName() + "   " + bean.getInfo());
        // The span ends at the name's length, so only the name is coloured. For example, name "ab"
        // and info "cd" give "ab   cd", with indexes 0 and 1 coloured.
        str.setSpan(new ForegroundColorSpan(this.context.getResources().getColor(R.color.yy_color_333333)), 0, bean.getName().length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        holder.contentTv.setText(str);
        return convertView;
    }
}
