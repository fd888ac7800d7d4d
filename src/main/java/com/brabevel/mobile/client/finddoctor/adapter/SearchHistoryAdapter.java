/*
 * Lists past search keywords from SearchBean items, one text view per row, with the row's TextView
 * cached in a ViewHolder kept in the view tag.
 */
package com.brabevel.mobile.client.finddoctor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.finddoctor.bean.SearchBean;

import java.util.List;

public class SearchHistoryAdapter extends BaseAdapter {
    private  String TAG = "CommentAdapter";
    private  Context mContext;
    /**
     * Shared with the caller, not copied; null gives zero rows.
     */
    private List<SearchBean> mSearchBeanList;

    public SearchHistoryAdapter(Context context, List<SearchBean> searchBeanList) {
        mContext =context;
        mSearchBeanList = searchBeanList;
    }

    @Override
    public int getCount() {
        return mSearchBeanList !=null? mSearchBeanList.size():0;
    }

    @Override
    public SearchBean getItem(int position) {
        return mSearchBeanList !=null&&position<mSearchBeanList.size()? mSearchBeanList.get(position):null;
    }

    @Override
    public long getItemId(int position) {
        // The position is the id, so it is not stable when entries are added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if(convertView==null){
            convertView= LayoutInflater.from(mContext).inflate(R.layout.search_key_item,parent,false);
            holder=new ViewHolder();
            holder.keywordTv = (TextView) convertView.findViewById(R.id.id_key_name_tv);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        SearchBean bean=mSearchBeanList.get(position);
        holder.keywordTv.setText(bean.getKeyword());
        return convertView;
    }




    class  ViewHolder{
        private TextView keywordTv;
    }
}
