/*
 * Feeds a grid of body parts, where each cell shows a part's name and an image loaded through the
 * shared image cache from the part's image path. The type passed to the constructor sets how many
 * cells appear: the whole list, or at most a fixed number in custom mode. Cells are recycled
 * through a holder stored as the view's tag.
 */
package com.brabevel.mobile.client.disease.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.disease.beans.BodyPartBean;
import com.brabevel.mobile.core.imagecache.YYCacheMannager;

import java.util.List;

/**
 * 身体部位adapter
 */
public class BodyPartGridAdapter extends BaseAdapter
{
    private Context mContext;

    /** 全部部位 */
    public static int TYPE_ALL_NUM = 16;

    /** 自定义部位 */
    public static int TYPE_CUSTOM_NUM = 3;

    /** 自定义部位 默认显示个数 */
    public int CUSTOM_ITEM_NUM = 16;

    /**
     * Compared against the two static type constants in getCount. Any other value makes the grid
     * empty.
     */
    private int mType = TYPE_ALL_NUM;

    private List<BodyPartBean> mBodyPartList;

    public BodyPartGridAdapter(Context context, List<BodyPartBean> bodyPartList, int type)
    {
        super();
        mContext = context;
        mBodyPartList = bodyPartList;
        mType = type;
    }

    @Override
    public int getCount()
    {
        if (mBodyPartList != null)
        {
            if (mType == TYPE_ALL_NUM)
            {
                return mBodyPartList.size();
            }
            else if (mType == TYPE_CUSTOM_NUM)
            {
                // For example, with 20 parts the full type shows 20 cells and the custom type
                // shows 16. With 5 parts, both show 5.
                return mBodyPartList.size() > CUSTOM_ITEM_NUM ? CUSTOM_ITEM_NUM : mBodyPartList.size();
            }
        }
        // Reached when the list is null or the type is unknown.
        return 0;
    }

    @Override
    public Object getItem(int position)
    {
        return mBodyPartList != null && position < mBodyPartList.size() ? mBodyPartList.get(position) : null;
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        ViewHolder holder = null;
        if (convertView == null)
        {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_disease_part_item, parent, false);
            holder = new ViewHolder();
            holder.mName = (TextView) convertView.findViewById(R.id.id_disease_part_tv);
            holder.mImageView = (ImageView) convertView.findViewById(R.id.id_disease_part_iv);
            convertView.setTag(holder);
        }
        else
        {
            holder = (ViewHolder) convertView.getTag();
        }
        // No null check is needed here: getCount returns 0 for a null list, so the grid asks for
        // no positions in that case.
        BodyPartBean bodyPartBean = mBodyPartList.get(position);
        holder.mName.setText(bodyPartBean.getName());

        String imgPath = bodyPartBean.getImage();
        // Called on every bind, for new and recycled cells alike, so each cell requests its own
        // part's image.
        YYCacheMannager.getInstance().loadImage(imgPath, holder.mImageView);

        return convertView;
    }

    class ViewHolder
    {
        private TextView mName;

        private ImageView mImageView;
    }
}
