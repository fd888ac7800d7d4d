/*
 * Searches for a tapped hot tag in SearchActivity2. The tag becomes the keyword, the results
 * layout replaces the history and hot layout, then searchKeyword runs. These are the same steps
 * KeywordSelectListener takes, without the popup and keyboard handling.
 */
package com.brabevel.mobile.client.finddoctor;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import java.util.ArrayList;

class SearchHotTagItemClickListener2 implements OnItemClickListener {
	final SearchHotTagCallback2  owner;
	final ArrayList<String> tags;

	SearchHotTagItemClickListener2(SearchHotTagCallback2 o, ArrayList<String> t) {
		this.owner = o;
		this.tags = t;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		String text = tags.get(position);
		owner.activity.keyword = text;
		owner.activity.contentLayout.setVisibility(View.VISIBLE);
		owner.activity.historyHotLayout.setVisibility(View.GONE);
		owner.activity.searchKeyword(text);
	}

}
