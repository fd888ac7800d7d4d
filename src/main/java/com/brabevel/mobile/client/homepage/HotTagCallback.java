/*
 * Turns the hot-search-tag reply into the fragment's tag grid. On success it builds a new
 * HotTagAdapter over the returned strings and installs a click listener over the same list. On
 * failure nothing changes, and the grid keeps any earlier adapter.
 */
package com.brabevel.mobile.client.homepage;

import com.brabevel.mobile.callback.ResultCallback;
import com.brabevel.mobile.client.finddoctor.adapter.HotTagAdapter;
import com.brabevel.mobile.client.finddoctor.bean.HotTagBean;
import com.brabevel.mobile.core.log.Logger;
import com.brabevel.mobile.http.bean.YYBaseBean;

import java.util.ArrayList;

class HotTagCallback implements ResultCallback {
	final HomePageFragment fragment;

	HotTagCallback(HomePageFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void callback(int status, String errMessage, String source, Object object) {
		// 服务器请求方式：成功返回后的业务逻辑
		if (status == 0 && object != null && object instanceof YYBaseBean) {
			HotTagBean data = (HotTagBean) object;
			ArrayList<String> tagData = data.getData();
			Logger.debug("HomePageFragment", "hot search tag:" + tagData.toString());
			fragment.hotTagAdapter = new HotTagAdapter(fragment.context, tagData, "homepage_hottag");
			fragment.hotGridView.setAdapter(fragment.hotTagAdapter);
			// The listener gets the same list as the adapter, so a grid position maps straight to
			// its tag string.
			fragment.hotGridView.setOnItemClickListener(new HotTagItemClickListener(this, tagData));
		}
	}
}
