/*
 * Type token that fastjson uses to parse the saved current-address JSON into an AddressBean. The
 * activity field is only stored.
 */
package com.brabevel.mobile.client.citylist;

import com.alibaba.fastjson.TypeReference;
import com.brabevel.mobile.client.basedatas.citydatas.beans.AddressBean;

class CurrentAddressType extends TypeReference<AddressBean> {
	
	final CityListActivity activity;
	CurrentAddressType(CityListActivity activity) {
		this.activity = activity;
	}
	
}
