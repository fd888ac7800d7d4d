/*
 * Lists strings as single-text rows for a dialog, reusing inflated rows through a PhoneViewHolder
 * stored in each view's tag.
 */
package com.brabevel.mobile.client.disease.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brabevel.mobile.client.R;

import java.util.List;

public class PhoneDialogAdapter extends BaseAdapter
{

    private Context context;

    private List<String> items;

    public PhoneDialogAdapter(Context context, List<String> items)
    {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount()
    {
        // The list must be non-null: a null list throws NullPointerException as soon as the host
        // view asks for the count.
        return items.size();
    }

    @Override
    public Object getItem(int position)
    {
        // Returns the raw entry; a position outside the list throws from List.get.
        return items.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        PhoneViewHolder viewHolder = null;
        if(convertView == null)
        {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_phone_dialog, parent, false);
            viewHolder = new PhoneViewHolder(this);
            viewHolder.textView = (TextView)convertView
                    .findViewById(R.id.id_phone);
            convertView.setTag(viewHolder);
        }
        else
        {
            viewHolder = (PhoneViewHolder)convertView.getTag();
        }

        // Concatenating with "" turns a null entry into the text "null" rather than passing null
        // to setText.
        viewHolder.textView.setText(""
                + items.get(position));
        return convertView;
    }

}
