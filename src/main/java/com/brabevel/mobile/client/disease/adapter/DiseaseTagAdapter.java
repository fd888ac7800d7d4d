/*
 * Binds a list of DiseaseTagBean tags to rows and styles the row at selectedPosition, a field
 * inherited from SelectableAdapter, differently from the others. Each row caches its views in a
 * DiseaseTagHolder. getView inserts line breaks into the name through StringUtils. It then picks
 * the text colour and background from two checks: whether the row is selected, and whether its
 * name equals recommendedText, which also turns on the recommend icon.
 */
package com.brabevel.mobile.client.disease.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.disease.beans.DiseaseTagBean;
import com.brabevel.mobile.core.log.Logger;
import com.brabevel.mobile.core.util.StringUtils;

import java.util.List;

public class DiseaseTagAdapter extends SelectableAdapter {

    private Context context;

    private List<DiseaseTagBean> tags;

    /**
     * Tag name that is compared by exact string equality to decide whether the recommend icon
     * shows.
     */
    private String recommendedText = "推荐医生";

    public DiseaseTagAdapter(Context context, List<DiseaseTagBean> tags) {
        this.context = context;
        this.tags = tags;
    }

    @Override
    public int getCount() {
        return null != tags ? tags.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Guards only against a null list, so an out-of-range position still throws from List.get.
        return null != tags ? tags.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {


        DiseaseTagHolder holder = null;

        if (convertView == null) {

            convertView = LayoutInflater.from(this.context).inflate(R.layout.layout_disease_tag_list_item, parent, false);
            holder = new DiseaseTagHolder(this);
            holder.tagTv = (TextView) convertView.findViewById(R.id.id_disease_tag_tv);
            holder.recommendIv = (ImageView) convertView.findViewById(R.id.id_disease_recommend_iv);
            convertView.setTag(holder);

        } else {
            holder = (DiseaseTagHolder) convertView.getTag();
        }

        DiseaseTagBean bean = tags.get(position);
        // getName() must be non-null, because the equals calls below are made on it.
        holder.tagTv.setText(StringUtils.insertLineBreaks(bean.getName()));
        Logger.debug("disease", "diseaseTagAdapter:position=" + position + "/" + "selePositon=" + selectedPosition);
        // selectedPosition is read on every bind, so rows already on screen change style only when
        // they are bound again.
        if (position == selectedPosition) {
            if (bean.getName().equals(recommendedText)) {
                holder.recommendIv.setVisibility(View.VISIBLE);
                // A selected row gets a plain white background colour, which replaces the
                // disease_tag_n drawable used for unselected rows.
                holder.tagTv.setTextColor(context.getResources().getColor(R.color.yy_color_f46e89));
                holder.tagTv.setBackgroundColor(context.getResources().getColor(R.color.yy_color_ffffff));
            } else {
                holder.recommendIv.setVisibility(View.GONE);
                holder.tagTv.setTextColor(context.getResources().getColor(R.color.yy_color_46d9c2));
                holder.tagTv.setBackgroundColor(context.getResources().getColor(R.color.yy_color_ffffff));
                holder.tagTv.setSelected(true);
            }
        } else {
            // Both unselected branches reset the text colour, background and selected state, so a
            // recycled row that was selected loses its highlight. The two branches differ only in
            // the icon.
            if (bean.getName().equals(recommendedText)) {
                holder.recommendIv.setVisibility(View.VISIBLE);
                holder.tagTv.setTextColor(context.getResources().getColor(R.color.yy_color_666666));
                holder.tagTv.setBackgroundResource(R.drawable.disease_tag_n);
                holder.tagTv.setSelected(false);
            } else {
                holder.recommendIv.setVisibility(View.GONE);
                holder.tagTv.setTextColor(context.getResources().getColor(R.color.yy_color_666666));
                holder.tagTv.setBackgroundResource(R.drawable.disease_tag_n);
                holder.tagTv.setSelected(false);
            }
        }

        return convertView;
    }

}
