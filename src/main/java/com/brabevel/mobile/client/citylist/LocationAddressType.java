/*
 * Type token that fastjson uses to parse the saved location JSON into an AddressBean. The activity
 * field is only stored.
 */
package com.brabevel.mobile.client.citylist;

import com.alibaba.fastjson.TypeReference;
import com.brabevel.mobile.client.basedatas.citydatas.beans.AddressBean;

class LocationAddressType extends TypeReference<AddressBean> {
	
	final CityListActivity activity;
	LocationAddressType(CityListActivity activity) {
		this.activity = activity;
	}
	
}
