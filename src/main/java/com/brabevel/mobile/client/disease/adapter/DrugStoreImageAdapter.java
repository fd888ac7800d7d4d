/*
 * Shows each BaseBean as a single image chosen from the drug_store_type_imgs resource array. The
 * constructor reads that array once into drugImageIds. getView parses the bean's name as a decimal
 * index into it, so the name, not the list position, decides the picture. Rows are reused through
 * an ImageViewHolder stored in the view's tag.
 */
package com.brabevel.mobile.client.disease.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.disease.beans.BaseBean;

import java.util.List;

public class DrugStoreImageAdapter extends BaseAdapter
{

    private Context context;

    private List<BaseBean> items;

    private int[] drugImageIds;

    public DrugStoreImageAdapter(Context context, List<BaseBean> items)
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
            // getResourceId returns the default 0 for an entry that is not a resource reference.
            int resId = typedAarry.getResourceId(i, 0);
            drugImageIds[i] = resId;
        }

        // TypedArray objects are pooled, so recycling comes after every index has been read; the
        // array must not be used afterwards.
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
        ImageViewHolder viewHolder = null;
        if(convertView == null)
        {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_drug_tips, parent, false);
            viewHolder = new ImageViewHolder(this);
            viewHolder.imageView = (ImageView)convertView
                    .findViewById(R.id.id_item_drug_tips_iv);
            convertView.setTag(viewHolder);
        }
        else
        {
            viewHolder = (ImageViewHolder)convertView.getTag();
        }
        BaseBean item = (BaseBean)items.get(position);
        String name = item.getName();
        // The name must be an integer in range: a name of "2" picks drugImageIds[2], a non-numeric
        // name throws NumberFormatException, and a value past the array end throws
        // ArrayIndexOutOfBoundsException.
        int nPos = Integer.valueOf(name);
        int imageid = drugImageIds[nPos];

        viewHolder.imageView.setImageResource(imageid);

        return convertView;
    }

}
