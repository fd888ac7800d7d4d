/*
 * Feeds a list with two kinds of row from one List<Object>. An element that is itself a List
 * becomes a special-group row of clickable icons, and any other element becomes a text row.
 * getViewTypeCount and getItemViewType make the list recycle views only within the same kind, so
 * getView can cast a reused view's tag to the matching holder. The icon images come from a
 * resource array that the constructor reads once. Clicking an icon hands its bean to a
 * DrugTipsClickListener, which shows a popup.
 */
package com.brabevel.mobile.client.disease.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.SpannableString;
import android.text.Spanned;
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
import com.brabevel.mobile.client.widget.FlowLayout;

import java.util.List;

/**
 * 文字条目与特殊群体图片条目混合的适配器
 */
public class DrugMixedAdapter extends BaseAdapter {

    private Context context;

    /**
     * Mixed elements: a List<BaseBean> for icon rows and a BaseBean for text rows.
     */
    private List<Object> items;

    /**
     * Reassigned to the current row's group on each icon-row bind, so it only reflects the last
     * row bound.
     */
    private List<BaseBean> groupList = null;

    private int viewType;

    /**
     * 特殊群体图片
     */
    private int[] specialGroupImgs;
    
    public DrugMixedAdapter(Context context, List<Object> items) {
        this.context = context;
        this.items = items;
        this.loadGroupImages();
    }

    //加载图片
    private void loadGroupImages() {
        TypedArray t = this.context.getResources().obtainTypedArray(R.array.drug_special_group_imgs);
        // The array length comes from the resource. Each slot holds a drawable id, or 0 when the
        // entry has none.
        this.specialGroupImgs = new int[t.length()];
        for (int i = 0; i < t.length(); i++) {
            this.specialGroupImgs[i] = t.getResourceId(i, 0);
        }
        // Releases the TypedArray once the ids are copied, so it must not be read after this.
        t.recycle();
    }

    @Override
    public int getCount() {
        return null != this.items ? this.items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return (null != this.items && position < this.items.size()) ? this.items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Returns type 0 for nested lists (icon rows) and 1 for everything else (text rows). These
        // values must stay below getViewTypeCount.
        return (this.items.get(position) instanceof List) ? 0 : 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        Object object = this.items.get(position);
        viewType = this.getItemViewType(position);
        if (viewType == 1) {
            DrugMixedTextHolder holder = new DrugMixedTextHolder(this);
            if (convertView == null) {
                //加载布局
                convertView = LayoutInflater.from(this.context).inflate(R.layout.item_drug_textview, null);
                holder.contentTv = (TextView) convertView.findViewById(R.id.id_drug_content_tv);
                convertView.setTag(holder);
            } else {
                holder = (DrugMixedTextHolder) convertView.getTag();
            }
            // A text row whose element is not a BaseBean keeps whatever text the view already had.
            if (object instanceof BaseBean) {
                BaseBean bean = (BaseBean) this.items.get(position);
                SpannableString str = new SpannableString(bean.getName() + "   " + bean.getInfo());
                // The colour span covers the name plus the first of the three spaces. For example,
                // name "ab" and info "cd" give "ab   cd", with the span on indexes 0 to 2.
                str.setSpan(new ForegroundColorSpan(this.context.getResources().getColor(R.color.yy_color_333333)), 0, bean.getName().length() + 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                holder.contentTv.setText(str);
            }

        } else if (viewType == 0) {
            DrugSpecialGroupHolder holder = new DrugSpecialGroupHolder(this);
            if (convertView == null) {
                //加载布局
                convertView = LayoutInflater.from(this.context).inflate(R.layout.item_drug_special_group, null);
                holder.flowLayout = (FlowLayout) convertView.findViewById(R.id.id_special_group_gridview);
                convertView.setTag(holder);
            } else {
                holder = (DrugSpecialGroupHolder) convertView.getTag();
            }
            if (object instanceof List) {
                groupList = (List<BaseBean>) this.items.get(position);
                if (null != groupList && groupList.size() > 0) {
                    if (null != holder.flowLayout) {
                        // Clears the icons from the previous bind so that a recycled row does not
                        // pile up old ones.
                        holder.flowLayout.removeAllViews();
                    }
                    for (int i = 0; i < groupList.size(); i++) {
                        ImageView imageView = new ImageView(this.context);
                        // Each group bean's name must be a decimal index into specialGroupImgs, so
                        // name "2" picks the third image. Non-numeric text throws
                        // NumberFormatException, and an index outside the array also throws.
                        int index = Integer.valueOf(groupList.get(i).getName());
                        imageView.setImageResource(specialGroupImgs[index]);
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        // 10-pixel side margins separate the icons inside the FlowLayout.
                        params.setMargins(10, 0, 10, 0);
                        holder.flowLayout.addView(imageView, params);
                        final BaseBean bean = groupList.get(i);
                        imageView.setOnClickListener(new DrugTipsClickListener(DrugMixedAdapter.this,bean));
                    }
                }
            }
        }
        return convertView;
    }

}
