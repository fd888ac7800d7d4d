/*
 * Shows each BaseBean as a row holding an image picked from the drug_store_type_imgs resource
 * array and the bean's info text. The constructor copies the array's resource ids into
 * drugImageIds once. getView parses the bean's name as an index into those ids and puts getInfo
 * into the name view. Rows are recycled through an ImageTextViewHolder kept in the view's tag.
 */
package com.brabevel.mobile.client.disease.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.disease.beans.BaseBean;

import java.util.List;

public class DrugStoreImageTextAdapter extends BaseAdapter
{

    private Context context;

    private List<BaseBean> items;

    private int[] drugImageIds;

    public DrugStoreImageTextAdapter(Context context, List<BaseBean> items)
    {
        this.context = context;
        this.items = items;
        loadImageIds();
    }

    private void loadImageIds()
    {
        TypedArray typedAarry = context.getResources().obtainTypedArray(
                R.array.drug_store_type_imgs);
        int size = typedAarry.length();
        drugImageIds = new int[size];
        for (int i = 0; i < typedAarry.length(); i++)
        {
            int resId = typedAarry.getResourceId(i, 0);
            drugImageIds[i] = resId;
        }

        // Recycled only after the loop has read every id, since a TypedArray must not be touched
        // once it is returned to its pool.
        typedAarry.recycle();
    }

    @Override
    public int getCount()
    {
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int position)
    {
        return items != null && position < items.size() ? items.get(position)
                : null;
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        ImageTextViewHolder viewHolder = null;
        if(convertView == null)
        {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_drug_tips_imageview, parent, false);
            viewHolder = new ImageTextViewHolder(this);
            viewHolder.imageView = (ImageView)convertView
                    .findViewById(R.id.id_item_drug_tips_iv);
            viewHolder.nameView = (TextView)convertView
                    .findViewById(R.id.id_item_drug_tips_name_tv);
            // Visibility is set once at inflation, and the holder path never changes it, so
            // recycled rows keep the name visible.
            viewHolder.nameView.setVisibility(View.VISIBLE);
            convertView.setTag(viewHolder);
        }
        else
        {
            viewHolder = (ImageTextViewHolder)convertView.getTag();
        }
        BaseBean item = (BaseBean)items.get(position);
        String name = item.getName();
        // For example, a name of "0" selects the first id in the array. A non-numeric name throws
        // NumberFormatException, and an out-of-range one throws ArrayIndexOutOfBoundsException.
        int nPos = Integer.valueOf(name);
        int imageid = drugImageIds[nPos];

        viewHolder.imageView.setImageResource(imageid);
        viewHolder.nameView.setText(item.getInfo());

        return convertView;
    }

}
