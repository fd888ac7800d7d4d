/*
 * Lists search keywords as single text rows, inflating each row once and caching its TextView in a
 * TextViewHolder tag for reuse.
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

/**
 * Description: 搜索关键字<br>
 */
public class SearchKeyAdapter extends BaseAdapter {

	private List<SearchBean> keywords;

	private String logTag = "CommentAdapter";

	private Context context;

	public SearchKeyAdapter(Context context, List<SearchBean> keywords) {
		this.context = context;
		this.keywords = keywords;
	}

	/**
	 * Returns null for a null list or an index at or past the end; getItem delegates here, so both
	 * give the same result.
	 */
	public SearchBean getBean(int index) {
		if (null != keywords && index < keywords.size()) {
			return keywords.get(index);
		}
		return null;
	}

	@Override
	public int getCount() {
		if (null != keywords) {
			return keywords.size();
		}
		return 0;
	}

	@Override
	public Object getItem(int index) {
		return getBean(index);
	}

	@Override
	public long getItemId(int index) {
		return index;
	}

	@Override
	public View getView(int index, View itemView, ViewGroup root) {
		TextViewHolder viewHolder;
		if (itemView == null) {
			itemView = LayoutInflater.from(context).inflate(R.layout.search_key_item, root, false);
			viewHolder = new TextViewHolder(this);
			viewHolder.textView = (TextView) itemView.findViewById(R.id.id_key_name_tv);
			itemView.setTag(viewHolder);
		} else {
			viewHolder = (TextViewHolder) itemView.getTag();
		}

		// Reads the list directly and relies on the list view asking only for positions below
		// getCount.
		SearchBean bean = keywords.get(index);
		// The row shows only the keyword; no other SearchBean field is drawn.
		viewHolder.textView.setText(bean.getKeyword());

		return itemView;
	}

}
