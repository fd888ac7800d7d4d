/*
 * Applies a chosen distance filter: it stores the index, shows the name in both distance labels,
 * empties both nearby lists and reloads page one of the active mode.
 */
package com.brabevel.mobile.client.homepage;

import com.brabevel.mobile.client.homepage.widget.SelectHospitalDistanceFilterView.DiseaseSelCallBackInf;
import com.brabevel.mobile.client.orders.beans.TagBean;

class HospitalDistanceFilterCallback implements DiseaseSelCallBackInf {
	final HomePageFragment fragment;

	HospitalDistanceFilterCallback(HomePageFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onDiseaseCallBack(int pos, TagBean model) {
		fragment.hospitalDistanceIndex = pos;
		fragment.moreDistanceTv.setText(model.getName());
		fragment.moreDistanceTv2.setText(model.getName());
		// Clearing here matters because the reply callbacks clear only on a non-empty page, so an
		// empty filtered result still empties the view.
		fragment.hospitalList.clear();
		fragment.drugStoreList.clear();
		if (fragment.nearbyMode == 0) {
			fragment.requestNearbyHospitals(0);
		} else {
			fragment.requestNearbyDrugStores(0);
		}
	}
}
