/*
 * Adapts a list of items to rows of a single layout. getView inflates the layout for each new row
 * view, attaches a ViewCache built from it as the view's tag, and reuses that cache when the view
 * is recycled. The subclass fills the row in showData, which receives the item and its position.
 */
package com.brabevel.mobile.client.hospital.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * <p><b>功能说明：</b>单一布局列表的通用适配器，子类在showData中填充每一项</p>
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {

    protected Context context;

    private int layoutId;

    private List<T> datas;

    public BaseListAdapter(Context context, int layoutId, List<T> datas) {
        this.context = context;
        this.layoutId = layoutId;
        this.datas = datas;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the view shows no rows instead of failing.
        return datas == null ? 0 : datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewCache viewCache;
        if (convertView == null) {
            // Inflating against the parent with attachToRoot false applies the parent's layout
            // params without adding the view to it, since the list adds the row itself.
            convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
            viewCache = new ViewCache(this, convertView);
            convertView.setTag(viewCache);
        } else {
            viewCache = (ViewCache) convertView.getTag();
        }
        showData(viewCache, datas.get(position), position);
        return convertView;
    }

    public abstract void showData(ViewCache viewCache, Object obj, int position);
}
