/*
 * Caches a search group row's title, more link and inner list, kept as the row view's tag.
 */
package com.brabevel.mobile.client.finddoctor.adapter;

import android.widget.TextView;

import com.brabevel.mobile.client.widget.CustomHeightListView;

class SearchAllViewHolder {

	TextView titleView;

	TextView moreView;

	CustomHeightListView listView;

	final SearchAllAdapter adapter;

	SearchAllViewHolder(SearchAllAdapter adapter) {
		this.adapter = adapter;
	}

}
