/*
 * Sets up hot tags for SearchActivity2 and logs them under the activity's logTag. A successful
 * result fills the hot grid, and each tapped tag runs a search through
 * SearchHotTagItemClickListener2.
 */
package com.brabevel.mobile.client.finddoctor;

import com.brabevel.mobile.callback.ResultCallback;
import com.brabevel.mobile.client.finddoctor.adapter.HotTagAdapter;
import com.brabevel.mobile.client.finddoctor.bean.HotTagBean;
import com.brabevel.mobile.core.log.Logger;
import com.brabevel.mobile.http.bean.YYBaseBean;

import java.util.ArrayList;

class SearchHotTagCallback2 implements ResultCallback {
	
	final SearchActivity2 activity;
	
	SearchHotTagCallback2(SearchActivity2 a) {
		this.activity= a;
	}

	public void callback(int type, String code, String desc, Object result) {
		if (type == 0 && result != null && result instanceof YYBaseBean) {
			HotTagBean bean = (HotTagBean) result;
			ArrayList<String> list = bean.getData();
			Logger.log(activity.logTag, "hot search tag:" + list.toString());
			activity.hotAdapter = new HotTagAdapter(activity.context,list,"search_hottag");
			activity.hotGridView.setAdapter(activity.hotAdapter);
			// The listener gets the same list as the adapter, so the clicked position indexes the
			// tag shown there.
			activity.hotGridView.setOnItemClickListener(new SearchHotTagItemClickListener2(this,list));
		}

	}

}
