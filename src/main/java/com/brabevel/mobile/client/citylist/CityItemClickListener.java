/*
 * Handles taps on city rows. A non-pinned row is saved as JSON under the currentAddr preference,
 * the result is set to RESULT_OK and the activity finishes. Taps on pinned heading rows are
 * ignored.
 */
package com.brabevel.mobile.client.citylist;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

import com.alibaba.fastjson.JSON;
import com.brabevel.mobile.client.basedatas.citydatas.beans.AddressBean;
import com.brabevel.mobile.core.util.SharedPrefsUtils;

/* 城市 点击 事件 */
class CityItemClickListener implements AdapterView.OnItemClickListener {
	
	final CityListActivity activity;
	CityItemClickListener(CityListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		AddressBean address = activity.cities.get(position);
		// 判断是否 点击 的是 头部
		if (!address.isPinned()) {
			if (position == 1) {// 点击 的是   定位城市  //
				// Row 1 is the location slot that buildHeaderItems fills. When no location is
				// known, that row holds a placeholder and a tap there does nothing.
				if (activity.locationCity != null) {
					SharedPrefsUtils.putString("currentAddr",
							JSON.toJSONString(address));
					activity.setResult(Activity.RESULT_OK);
					activity.finish();
				}
			} else {// 点击 的是 其他城市
				SharedPrefsUtils.putString("currentAddr",
						JSON.toJSONString(address));
				activity.setResult(Activity.RESULT_OK);
				activity.finish();
			}
		}
	}

}
