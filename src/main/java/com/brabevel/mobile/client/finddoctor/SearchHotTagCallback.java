/*
 * On success, fills SearchActivity's hot-tag grid with the returned tags and wires item clicks to
 * a listener that searches for the tapped tag. Failures leave the grid unchanged.
 */
package com.brabevel.mobile.client.finddoctor;

import com.brabevel.mobile.callback.ResultCallback;
import com.brabevel.mobile.client.finddoctor.adapter.HotTagAdapter;
import com.brabevel.mobile.client.finddoctor.bean.HotTagBean;
import com.brabevel.mobile.core.log.Logger;
import com.brabevel.mobile.http.bean.YYBaseBean;

import java.util.ArrayList;

class SearchHotTagCallback implements ResultCallback {
	final SearchActivity activity;

	SearchHotTagCallback(SearchActivity a) {
		this.activity = a;
	}

	public void callback(int type, String code, String desc, Object result) {
		if (type == 0 && result != null && result instanceof YYBaseBean) {
			HotTagBean bean = (HotTagBean) result;
			ArrayList<String> list = bean.getData();
			Logger.log("SearchActivityYYK", "hot search tag:" + list.toString());
			// The adapter and the click listener share one tag list, so a grid position maps
			// directly to its tag.
			activity.hotTagAdapter = new HotTagAdapter(activity.context,list,"");
			activity.hotGridView.setAdapter(activity.hotTagAdapter);
			activity.hotGridView.setOnItemClickListener(new SearchHotTagItemClickListener(this,list));
		}

	}

}
