/*
 * Feeds the category grid, one cell per TopicCategoryBean with its local image resource and its
 * name. The adapter keeps the caller's list rather than a copy, so its positions match the
 * fragment's list. Rows are recycled through a tag-held ViewHolder.
 */
package com.brabevel.mobile.client.myfriends.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.myfriends.bean.TopicCategoryBean;

import java.util.ArrayList;

/**
 * CategoryAdapter
 */
public class CategoryAdapter extends BaseAdapter {

	private Context mContext;
	private ArrayList<TopicCategoryBean> mCategroyList;

	public CategoryAdapter(Context context,
			ArrayList<TopicCategoryBean> categroyList) {
		mContext = context;
		mCategroyList = categroyList;
	}

	@Override
	public int getCount() {
		// A null list is treated as empty, giving a count of 0.
		return mCategroyList == null ? 0 : mCategroyList.size();
	}

	@Override
	public Object getItem(int position) {
		// Positions at or past the end give null instead of throwing.
		return (mCategroyList == null || mCategroyList.size() <= position) ? null
				: mCategroyList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Inflates only when no recycled view is offered and stores the holder in the tag, so
		// later binds skip the view lookups.
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.category_list_item, parent, false);
			holder = new ViewHolder();
			holder.mImgView = (ImageView) convertView
					.findViewById(R.id.id_category_img_iv);
			holder.mNameTv = (TextView) convertView
					.findViewById(R.id.id_category_name_tv);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Reads the list directly, relying on the caller passing a position below getCount.
		TopicCategoryBean categoryBean = mCategroyList.get(position);
		holder.mImgView.setImageResource(categoryBean.getLocalImgId());
		holder.mNameTv.setText(categoryBean.getName());
		return convertView;
	}

	class ViewHolder {
		private ImageView mImgView;
		private TextView mNameTv;
	}

}
