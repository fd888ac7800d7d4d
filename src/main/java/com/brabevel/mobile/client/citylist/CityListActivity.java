/*
 * Shows a sectioned, letter-indexed list of cities and lets the user pick one. onCreate wires up
 * the adapter and listeners, reads the saved location and current addresses, and then starts
 * LoadCitiesTask. The task builds the list in the background and gives it to the adapter.
 * buildHeaderItems puts the location and current-city entries at the top.
 */
package com.brabevel.mobile.client.citylist;

import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.brabevel.mobile.client.R;
import com.brabevel.mobile.client.basedatas.citydatas.beans.AddressBean;
import com.brabevel.mobile.client.citylist.widget.IndexableListView;
import com.brabevel.mobile.core.activity.BaseActivity;
import com.brabevel.mobile.core.util.SharedPrefsUtils;

import java.util.List;

public class CityListActivity extends BaseActivity {
	private IndexableListView listView;
	List<AddressBean> cities;
	AddressBean locationCity/* 定位的 城市 */, currentCity;/* 当前选择的城市 */
	CityListAdapter adapter;

	/**
	 * Appends four rows: a pinned location heading, the location city or a no-location
	 * placeholder, a pinned current-city heading, and the current city or the same placeholder.
	 * All four rows get c as pyFirst, so with '#' both headings fall in section 0, which starts at
	 * row 0.
	 */
	final void buildHeaderItems(List<AddressBean> allCitiesList, char c,
			AddressBean locAddr, AddressBean curAddr) {
		AddressBean bean = new AddressBean();
		bean.setAreaName(getResources().getString(R.string.citylist_location));
		bean.setPyFirst(String.valueOf(c));
		bean.setPinned(true);
		allCitiesList.add(bean);

		if (locAddr != null) {
			allCitiesList.add(locAddr);
		} else {
			bean = new AddressBean();
			bean.setAreaName(getResources().getString(
					R.string.citylist_no_location));
			bean.setPyFirst(String.valueOf(c));
			allCitiesList.add(bean);
		}

		bean = new AddressBean();
		bean.setAreaName(getResources().getString(
				R.string.citylist_current_city));
		bean.setPyFirst(String.valueOf(c));
		bean.setPinned(true);
		allCitiesList.add(bean);

		if (curAddr != null) {
			allCitiesList.add(curAddr);
		} else {
			bean = new AddressBean();
			bean.setAreaName(getResources().getString(
					R.string.citylist_no_location));
			bean.setPyFirst(String.valueOf(c));
			allCitiesList.add(bean);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_citylist);

		listView = (IndexableListView) findViewById(R.id.lv_citylist);
		// cities is still null at this point, so the adapter starts empty until LoadCitiesTask
		// calls setCities.
		adapter = new CityListAdapter(getApplicationContext(), cities, listView.getHeaderViewsCount());
		listView.setAdapter(adapter);
		listView.setFastScrollEnabled(true);
		listView.setOnItemClickListener(new CityItemClickListener(this));
		this.findViewById(R.id.iv_back).setOnClickListener(new CityBackClickListener(this));

		String locAddrStr = SharedPrefsUtils.getString("locAddr", "");
		String currAddrStr = SharedPrefsUtils.getString("currentAddr", "");

		try {
			if (!TextUtils.isEmpty(locAddrStr)) {
				locationCity = JSON.parseObject(locAddrStr,
						new LocationAddressType(this));
			}
			if (!TextUtils.isEmpty(currAddrStr)) {
				currentCity = JSON.parseObject(currAddrStr,
						new CurrentAddressType(this));
			}
			// When no current address is saved, the located city is used as the current one; this
			// stays null if neither address is saved.
			if (currentCity == null) {
				currentCity = locationCity;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Started only after both addresses are parsed, because the task reads locationCity and
		// currentCity to build the header rows.
		new LoadCitiesTask(this).execute();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
