/*
 * Finishes CityListActivity without setting a result when the view it is attached to is clicked.
 */
package com.brabevel.mobile.client.citylist;

import android.view.View;

// 返回  点击  事件
class CityBackClickListener implements View.OnClickListener {
	
	final CityListActivity activity;
	CityBackClickListener(CityListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}
	
}
