/*
 * Caches one ranking row's views; RankListAdapter stores it as the row view's tag and reads it
 * back when the row is recycled.
 */
package com.brabevel.mobile.client.finddoctor.adapter;

import android.widget.RadioButton;
import android.widget.TextView;

import com.brabevel.mobile.client.widget.CustomHeightListView;

class RankViewHolder {

	TextView typeView;

	TextView collectView;

	TextView moreView;

	RadioButton hospitalRadio;

	RadioButton doctorRadio;

	CustomHeightListView listView;

	final RankListAdapter adapter;

	RankViewHolder(RankListAdapter adapter) {
		this.adapter = adapter;
	}

}
