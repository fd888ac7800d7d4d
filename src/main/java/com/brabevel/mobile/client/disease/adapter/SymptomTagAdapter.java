/*
 * Fills a single-choice list of symptom tag rows from DiseaseTagBean entries, displaying each name
 * after StringUtils.insertLineBreaks and selecting the row whose position matches the inherited
 * selectedPosition. Calling setSelectedPosition triggers notifyDataSetChanged, so visible rows are
 * bound again and the highlight moves. Each row caches its views in a SymptomTagViewHolder set as
 * the view's tag.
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

public class SymptomTagAdapter extends SelectableAdapter
{

    private Context context;

    private List<DiseaseTagBean> tags;

    public SymptomTagAdapter(Context context, List<DiseaseTagBean> tags)
    {
        this.context = context;
        this.tags = tags;
    }

    @Override
    public int getCount()
    {
        // A null list gives zero rows, so getView is not called for it.
        return tags != null ? tags.size() : 0;
    }

    @Override
    public Object getItem(int position)
    {
        // There is no range check: a position past the end throws from List.get.
        return tags != null ? tags.get(position) : null;
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        SymptomTagViewHolder viewHolder = null;
        if(convertView == null)
        {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.layout_symptom_tag_list_item, parent, false);
            viewHolder = new SymptomTagViewHolder(this);
            viewHolder.textView = (TextView)convertView
                    .findViewById(R.id.id_symptom_tag_tv);
            viewHolder.recommendImage = (ImageView)convertView
                    .findViewById(R.id.id_symptom_recommend_iv);
            // Saved here so recycled rows take the else branch and skip the view lookups.
            convertView.setTag(viewHolder);
        }
        else
        {
            viewHolder = (SymptomTagViewHolder)convertView.getTag();
        }

        DiseaseTagBean diseaseTagBean = this.tags.get(position);
        viewHolder.textView
                .setText(StringUtils.insertLineBreaks(diseaseTagBean.getName()));

        Logger.debug("wxf", "diseaseTagAdapter:position=" + position
                + "/selePositon=" + this.selectedPosition);
        // The else branch clears a selected state that a recycled row may still carry from another
        // position.
        if(position == this.selectedPosition)
        {
            viewHolder.textView.setSelected(true);
        }
        else
        {
            viewHolder.textView.setSelected(false);
        }
        return convertView;
    }

}
