/*
 * Binds a plain String array to single-choice tag rows. Each string is shown after
 * StringUtils.insertLineBreaks, and the row matching the inherited selectedPosition is marked
 * selected. Views are reused through a DrugTagViewHolder stored as the row's tag.
 */
package com.brabevel.mobile.client.disease.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brabevel.mobile.client.R;
import com.brabevel.mobile.core.log.Logger;
import com.brabevel.mobile.core.util.StringUtils;

public class DrugTagAdapter extends SelectableAdapter
{

    private Context context;

    private String[] tags;

    public DrugTagAdapter(Context context, String[] tags)
    {
        this.context = context;
        this.tags = tags;
    }

    @Override
    public int getCount()
    {
        // A null array yields zero rows, so getView is not asked for any position.
        return tags != null ? tags.length : 0;
    }

    @Override
    public Object getItem(int position)
    {
        // Only a null array is guarded; an index outside it throws ArrayIndexOutOfBoundsException.
        return tags != null ? tags[position] : null;
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        DrugTagViewHolder viewHolder = null;
        if(convertView == null)
        {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.layout_drug_tag_list_item, parent, false);
            viewHolder = new DrugTagViewHolder(this);
            viewHolder.textView = (TextView)convertView
                    .findViewById(R.id.id_drug_tag_tv);
            convertView.setTag(viewHolder);
        }
        else
        {
            viewHolder = (DrugTagViewHolder)convertView.getTag();
        }

        viewHolder.textView.setText(StringUtils
                .insertLineBreaks(tags[position]));

        Logger.debug("wxf", "diseaseTagAdapter:position=" + position
                + "/selePositon=" + this.selectedPosition);
        // The selected flag is written on every bind, true or false, so a recycled row does not
        // keep the state of its previous position.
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
