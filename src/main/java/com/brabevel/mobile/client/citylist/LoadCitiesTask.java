/*
 * Builds the city list off the main thread and hands it to CityListActivity's adapter. The
 * background step flattens the cities under each cached address entry and sorts them by pyFirst.
 * It then adds the header rows in front and inserts a pinned letter row whenever the first letter
 * changes. onPostExecute passes the list to setCities and refreshes the list view.
 */
package com.brabevel.mobile.client.citylist;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.brabevel.mobile.client.basedatas.citydatas.beans.AddressBean;
import com.brabevel.mobile.client.basedatas.jsondatas.cache.JsonDataStore;
import com.brabevel.mobile.client.config2.AppConstants;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class LoadCitiesTask extends AsyncTask<Void, Void, List<AddressBean>> {
	final CityListActivity activity;
	LoadCitiesTask(CityListActivity activity) {
		this.activity = activity;
	}
	
	protected List<AddressBean> loadCities(Void... args) {
		List<AddressBean> result = new ArrayList<AddressBean>();
		// 将 城市  处理  //
		List<AddressBean> saveList = JsonDataStore.loadJsonList(AppConstants.addressAllType);
		// A missing or empty cache yields null or an empty list with no header rows, so the
		// adapter shows nothing.
		if (saveList == null || saveList.size() == 0) {
			activity.cities = saveList;
			return saveList;
		}
		List<AddressBean> allCities = new ArrayList<AddressBean>();
		for (AddressBean addressBean : saveList) {
			ArrayList<AddressBean> list = addressBean.getListCity();
			if (list != null) {
				allCities.addAll(list);
			}
		}

		Collections.sort(allCities, new CityPinyinComparator(this));

		// 把当前的 位置 和 定位的位置显示 //

		List<AddressBean> tmpList = new ArrayList<AddressBean>();
		activity.buildHeaderItems(tmpList, '#', activity.locationCity,
				activity.currentCity);
		// Starts at '#', the letter of the header rows. Cities with an empty pyFirst sort first
		// and join the '#' section without a heading. Example: sorted pyFirst values A, A, B give
		// an A heading, two cities, a B heading and one city.
		char currentS = '#';
		for (AddressBean city : allCities) {
			String pyFirst = city.getPyFirst();
			if (!TextUtils.isEmpty(pyFirst) && pyFirst.length() > 0) {
				char c = pyFirst.charAt(0);
				if (currentS != c) {
					AddressBean sectionCity = new AddressBean();
					sectionCity.setAreaName(String.valueOf(c));
					sectionCity.setPyFirst(String.valueOf(c));
					sectionCity.setPinned(true);
					tmpList.add(sectionCity);
					currentS = c;
				}
			}
			tmpList.add(city);
		}
		result = tmpList;
		activity.cities = result;
		return result;
	}
	
	protected void applyCities(List<AddressBean> result) {
		super.onPostExecute(result);
		activity.adapter.setCities(result);
		activity.adapter.notifyDataSetChanged();
	}
	
	@Override
	protected List<AddressBean> doInBackground(Void... params) {
		return loadCities(params);
	}
	
	@Override
	protected void onPostExecute(List<AddressBean> result) {
		applyCities(result);
	}
	
}
