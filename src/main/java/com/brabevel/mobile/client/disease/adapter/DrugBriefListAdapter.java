/*
 * Builds the drug-guide table as a list with two kinds of rows. A plain entry becomes a text row
 * showing a name followed by its info. An entry that is itself a list becomes a flow layout of
 * icons, one per special-group item. Each icon maps its item's numeric name to a drawable loaded
 * at construction, and tapping an icon opens the shared tips pop window for that item. The view
 * type picks both the layout and the holder class, so a recycled row always comes back with a
 * matching holder.
 */
package com.brabevel.mobile.client.disease.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.disease.beans.BaseBean;
import com.brabevel.mobile.client.disease.widget.DrugTipsMessagePopWindow;
import com.brabevel.mobile.client.widget.FlowLayout;

import java.util.List;

/**
 * 用药指南表格内容
 */
public class DrugBriefListAdapter extends BaseAdapter
{
    private DrugBriefGridViewAdapter mTipsAdapter;

    /**
     * 图标的数组
     */
    private int[] mIdArr;
    
    private Context mContext;

    private List<Object> mBriefList;

    /**
     * Overwritten at the start of each getView call. It holds only the type of the row being
     * bound.
     */
    private int currentType;

    /**
     * getItemViewType must return values from 0 to this count minus one, so the list keeps a
     * separate recycle pool for each layout.
     */
    private static final int TYPE_COUNT = 2;

    private static final int TYPE_SPECIAL = 0;

    private static final int TYPE_OTHER = 1;

    private List<BaseBean> mSpecialgroupList = null;

    public DrugBriefListAdapter(Context context, List<Object> briefList)
    {
        super();
        mContext = context;
        mBriefList = briefList;
        initIdArr();
    }

    @Override
    public int getCount()
    {
        return mBriefList != null ? mBriefList.size() : 0;
    }

    @Override
    public Object getItem(int position)
    {
        return mBriefList != null && position < mBriefList.size() ? mBriefList.get(position) : null;
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public int getItemViewType(int position)
    {
        Object obj = mBriefList.get(position);
        // Any List entry is an icon row. Every other object, whether or not it is a BaseBean, is a
        // text row.
        return obj instanceof List ? TYPE_SPECIAL : TYPE_OTHER;
    }

    @Override
    public int getViewTypeCount()
    {
        return TYPE_COUNT;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        Object obj = mBriefList.get(position);
        currentType = getItemViewType(position);
        if (currentType == TYPE_OTHER)
        {
            // A fresh holder is created first, but for a recycled row it is replaced by the one
            // stored in the tag.
            ViewHolder holderOther = new ViewHolder();
            if (convertView == null)
            {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_drug_textview, null);
                holderOther.mContent = (TextView) convertView.findViewById(R.id.id_drug_content_tv);
                convertView.setTag(holderOther);
            }
            else
            {
                holderOther = (ViewHolder) convertView.getTag();
            }
            // Only BaseBean entries set text. Any other object leaves the row's text as it was
            // inflated or last bound.
            if (obj instanceof BaseBean)
            {
                BaseBean baseInfo = (BaseBean) mBriefList.get(position);
                SpannableString ss = new SpannableString(baseInfo.getName() + "   " + baseInfo.getInfo());
                // Colors the name and the first of the three spaces. For example, the name "Dose"
                // has length 4, so the span covers characters 0 to 5, and the info keeps the text
                // view's own color.
                ss.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.yy_color_333333)), 0,
                        baseInfo.getName().length() + 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                holderOther.mContent.setText(ss);
            }
        }
        else if (currentType == TYPE_SPECIAL)
        {
            ViewHolderSpecila holderSpecila = new ViewHolderSpecila();

            if (convertView == null)
            {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_drug_special_group, null);
                holderSpecila.mDrugStopFl = (FlowLayout) convertView.findViewById(R.id.id_special_group_gridview);
                convertView.setTag(holderSpecila);
            }
            else
            {
                holderSpecila = (ViewHolderSpecila) convertView.getTag();
            }
            if (obj instanceof List)
            {
                // Unchecked cast. If the list holds another element type, a ClassCastException is
                // thrown when an item's name is read below.
                mSpecialgroupList = (List<BaseBean>) mBriefList.get(position);
                // 清掉复用行里旧的图标,再逐个添加
                if (holderSpecila.mDrugStopFl != null)
                {
                    holderSpecila.mDrugStopFl.removeAllViews();
                }
                if (mSpecialgroupList != null && mSpecialgroupList.size() > 0)
                {
                    for (int i = 0; i < mSpecialgroupList.size(); i++)
                    {
                        final BaseBean baseBean;
                        ImageView imageView = new ImageView(mContext);
                        // As in the grid adapter, the name is parsed as an index into mIdArr, so
                        // it must be a decimal integer within the array's range.
                        int type = Integer.valueOf(mSpecialgroupList.get(i).getName());
                        imageView.setImageResource(mIdArr[type]);
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT);
                        // Margins are in pixels: 10 on the left and right, and none above or
                        // below.
                        layoutParams.setMargins(10, 0, 10, 0);
                        holderSpecila.mDrugStopFl.addView(imageView, layoutParams);
                        // Copied into a final local so that each click listener captures its own
                        // item.
                        baseBean = mSpecialgroupList.get(i);
                        imageView.setOnClickListener(new View.OnClickListener()
                        {
                            @Override
                            public void onClick(View v)
                            {
                                // Anchors the shared pop window at the tapped icon.
                                DrugTipsMessagePopWindow.getInstance().showListLayout(v, baseBean, null);
                            }
                        });
                    }
                }
            }
        }
        return convertView;
    }

    class ViewHolder
    {
        /**
         * 内容
         */
        private TextView mContent;
    }

    class ViewHolderSpecila
    {

        /**
         * 特殊人群的图标
         */

        private FlowLayout mDrugStopFl;
    }

    /**
     * 读取图片资源文件
     */
    private void initIdArr()
    {
        // Loads the same way as the grid adapter. Each entry of the special-group image array
        // becomes a drawable id, with 0 for non-resources, and the TypedArray is recycled after
        // copying.
        TypedArray ar = mContext.getResources().obtainTypedArray(R.array.drug_special_group_imgs);
        mIdArr = new int[ar.length()];
        for (int i = 0; i < ar.length(); i++)
        {
            mIdArr[i] = ar.getResourceId(i, 0);
        }
        ar.recycle(); // 回收
    }
}
