/*
 * Opens the keyword search for a tapped hot tag. The position picks the tag from the list shown by
 * the grid's adapter, and the parent callback is used only to reach the fragment's context.
 */
package com.brabevel.mobile.client.homepage;

import android.view.View;
import android.widget.AdapterView;

import com.brabevel.mobile.client.jump.navigation.JumpHelper;

import java.util.ArrayList;

class HotTagItemClickListener implements AdapterView.OnItemClickListener {
	final HotTagCallback parentCallback;
	final ArrayList<String> dataList;

	HotTagItemClickListener(HotTagCallback parent, ArrayList<String> dataList) {
		parentCallback = parent;
		this.dataList = dataList;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		String keyword = dataList.get(position);
		JumpHelper.jumpToSearchWithKeyword(parentCallback.fragment.context, "HomePageFragment", keyword);
	}
}
