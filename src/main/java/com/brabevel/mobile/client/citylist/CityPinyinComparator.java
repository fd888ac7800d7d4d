/*
 * Orders cities by their pyFirst string for LoadCitiesTask's sort. Null or empty values sort first
 * and are equal to each other. All other values compare with String.compareTo, which is
 * case-sensitive.
 */
package com.brabevel.mobile.client.citylist;

import android.text.TextUtils;

import com.brabevel.mobile.client.basedatas.citydatas.beans.AddressBean;

import java.util.Comparator;

class CityPinyinComparator implements Comparator<AddressBean> {
	
	final LoadCitiesTask task;
	CityPinyinComparator(LoadCitiesTask task) {
		this.task = task;
	}

	public int comparePinyin(AddressBean lhs, AddressBean rhs) {

		String p1 = lhs.getPyFirst();
		String p2 = rhs.getPyFirst();

		int ret = 0;

		if (TextUtils.isEmpty(p1)) {
			ret = TextUtils.isEmpty(p2) ? 0 : -1;
		} else if (TextUtils.isEmpty(p2)) {
			ret = 1;
		} else {
			ret = p1.compareTo(p2);
		}

		return ret;
	}

	@Override
	public int compare(AddressBean lhs, AddressBean rhs) {
		return comparePinyin(lhs, rhs);
	}

}
