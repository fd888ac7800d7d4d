/*
 * Shows each name/info pair as a single text row whose name part is drawn in its own color and
 * followed by the info text. getView reuses recycled rows through a ViewHolder tag and rebuilds
 * the styled text on every bind.
 */
package com.brabevel.mobile.client.disease.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.disease.beans.BaseBean;

import java.util.List;

public class DrugDescListAdapter extends BaseAdapter {
    private Context mContext;
    private List<BaseBean> mDescBean;

    public DrugDescListAdapter(Context context, List<BaseBean> descList) {
        this.mContext = context;
        this.mDescBean = descList;
    }

    @Override
    public int getCount() {
        return mDescBean != null ? mDescBean.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Same bounds rule as the other lists here: null when the list is absent or the position
        // is at or past its size.
        return (mDescBean == null || position >= mDescBean.size()) ? null
                : mDescBean.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.item_drug_textview, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.mContent = (TextView) convertView
                    .findViewById(R.id.id_drug_content_tv);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The text is built as name, three spaces, then info; e.g. name "Dose" (4 chars) and info
        // "twice daily" give "Dose   twice daily", and the color span covers indices 0 to 4, so
        // only "Dose" takes the color while the spaces and info keep the TextView's default.
        BaseBean baseBean = mDescBean.get(position);
        SpannableString spanableString = new SpannableString(
                baseBean.getName() + "   " + baseBean.getInfo());
        spanableString
                .setSpan(
                        new ForegroundColorSpan(mContext.getResources()
                                .getColor(R.color.yy_color_333333)), 0,
                        baseBean.getName().length(),
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        viewHolder.mContent.setText(spanableString);
        return convertView;
    }

    class ViewHolder {
        private TextView mContent;
    }
}
