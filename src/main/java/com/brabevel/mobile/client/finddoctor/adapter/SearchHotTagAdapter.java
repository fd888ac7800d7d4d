/*
 * Shows a list of tag strings, one text view per row. When the type string is "homepage_hottag",
 * each newly inflated row's text view gets a selector background. The row's TextView is cached in
 * a ViewHolder in the view tag.
 */
package com.brabevel.mobile.client.finddoctor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brabevel.mobile.client.R;

import java.util.ArrayList;

public class SearchHotTagAdapter extends BaseAdapter {
    private final Context mContext;
    private final ArrayList<String> mHotTagList;
    /**
     * Must be non-null, since getView calls equals on it; it is assigned only in the constructor.
     */
    private String mType;

    public SearchHotTagAdapter(Context context, ArrayList<String> hotTagList,String type) {
        mContext = context;
        mHotTagList = hotTagList;
        mType=type;

    }
    @Override
    public int getCount() {
        return mHotTagList !=null? mHotTagList.size():0;
    }

    @Override
    public Object getItem(int position) {
        return mHotTagList !=null&&position<mHotTagList.size()? mHotTagList.get(position):null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder=null;
        if(convertView==null){
            convertView= LayoutInflater.from(mContext).inflate(R.layout.hot_tag_list_item, parent, false);
            holder=new ViewHolder();
            holder.tagName=(TextView)convertView.findViewById(R.id.id_hot_tag_name_tv);
            // The background is applied only at inflation. Because mType never changes, every
            // recycled row already carries it and needs no reset.
            if (mType.equals("homepage_hottag")){//在首页搜索热门标签的增加选择器
                holder.tagName.setBackgroundResource(R.drawable.disease_tv_tag_selector);
            }

            convertView.setTag(holder);
        }else {
            holder=(ViewHolder)convertView.getTag();
        }
        // The list view only asks for positions below getCount, so a null list never reaches this
        // lookup.
        String tagName = mHotTagList.get(position);
        holder.tagName.setText(tagName);


        return convertView;
    }

    class  ViewHolder{
        private TextView tagName;
    }
}
