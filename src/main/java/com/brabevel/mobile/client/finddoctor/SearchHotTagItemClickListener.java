/*
 * Runs a search on SearchActivity for the hot tag at the tapped position, looking the text up in
 * the list that backs the grid's adapter.
 */
package com.brabevel.mobile.client.finddoctor;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import java.util.ArrayList;

class SearchHotTagItemClickListener implements OnItemClickListener {
	final SearchHotTagCallback	owner;
	final ArrayList<String> tags;

	SearchHotTagItemClickListener(SearchHotTagCallback o, ArrayList<String> t) {
		this.owner = o;
		this.tags = t;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		String text = tags.get(position);
		owner.activity.doSearch(text);
	}

}
