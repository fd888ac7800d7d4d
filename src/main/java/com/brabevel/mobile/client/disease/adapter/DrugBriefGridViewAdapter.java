/*
 * Shows a grid of drug-tip icons, where each item's name holds a number that indexes an icon
 * array. The array is read once from resources when the adapter is built. getView maps each
 * entry's number to its drawable.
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

/**
 * 药品提示
 *  
 */
public class DrugBriefGridViewAdapter extends BaseAdapter
{
    private Context mContext;

    private List<BaseBean> mTipsBeanList;
    
    /**
     * 图标的数组
     */
    private int[] mIdArr;

    public DrugBriefGridViewAdapter(Context context, List<BaseBean> tipsBeanList)
    {
        super();
        mContext = context;
        mTipsBeanList = tipsBeanList;
        // Needs mContext, so it runs after the context is stored. getView relies on mIdArr being
        // filled.
        initIdArr();
    }

    @Override
    public int getCount()
    {
        return mTipsBeanList != null ? mTipsBeanList.size() : 0;
    }

    @Override
    public Object getItem(int position)
    {
        return mTipsBeanList != null && position < mTipsBeanList.size() ? mTipsBeanList.get(position) : null;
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_drug_tips_imageview,
                    parent, false);
            holder = new ViewHolder();
            holder.mTipsIv = (ImageView) convertView.findViewById(R.id.id_item_drug_tips_iv);

            convertView.setTag(holder);
        }
        else
        {
            holder = (ViewHolder) convertView.getTag();
        }
        BaseBean baseBean = mTipsBeanList.get(position);
        // The name must be a decimal integer within the icon array's range; for example, name "2"
        // picks the third icon. A non-numeric name throws NumberFormatException.
        int type = Integer.valueOf(baseBean.getName());
        holder.mTipsIv.setImageResource(mIdArr[type]);

        return convertView;
    }

    class ViewHolder
    {
        
        /**
         * 特殊人群的图标
         */

        private ImageView mTipsIv;
    }
    
    
    /**
     * 读取图片资源文件
     */
    private void initIdArr()
    {
        TypedArray ar =
                mContext.getResources().obtainTypedArray(R.array.drug_special_group_imgs);
        mIdArr = new int[ar.length()];
        for (int i = 0; i < ar.length(); i++)
        {
            // Resolves each array entry to its drawable id. Entries that are not resources give 0.
            mIdArr[i] = ar.getResourceId(i, 0);
        }
        // The ids are copied out first because the TypedArray must not be read after it is
        // recycled.
        ar.recycle(); // 回收
    }

}
