/*
 * Lays out every row of a BaseAdapter as plain children of a LinearLayout, with no scrolling or
 * view recycling. This suits short lists placed inside another scroll container.
 */
package com.brabevel.mobile.client.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

/** 
 * 功能：在线性布局中展示Adapter（非ListView形式）。
 */
@SuppressLint("ResourceAsColor")
public class LinearLayoutListView extends LinearLayout {

	private final Context mContext;

	public LinearLayoutListView(Context context) {
		super(context);
		mContext = context;
	}

	public LinearLayoutListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
	}

	@SuppressLint("NewApi")
	public LinearLayoutListView(Context context, AttributeSet attrs, int defStyle) {
		super(context,attrs, defStyle);
		mContext = context;
	}
	
	/**
	 * 设置数据
	 */
	public void setAdapter(BaseAdapter adapter) {
		// A null adapter leaves the current children as they are.
		if (null == adapter) {
			return;
		}

		// Clears the old rows so each call replaces the content instead of appending.
		this.removeAllViews();
		for (int i = 0; i < adapter.getCount(); i++) {
			// Each row is built fresh, with no convertView and no parent, and rows whose view is
			// null are skipped.
			View view = adapter.getView(i, null, null);
			if (null != view) {
				addView(view);
			}
		}
	}

}
