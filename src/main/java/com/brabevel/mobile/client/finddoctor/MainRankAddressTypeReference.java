/*
 * Subclasses fastjson's TypeReference to capture AddressBean as the target type for parsing JSON.
 */
package com.brabevel.mobile.client.finddoctor;

import com.alibaba.fastjson.TypeReference;
import com.brabevel.mobile.client.basedatas.citydatas.beans.AddressBean;

class MainRankAddressTypeReference extends TypeReference<AddressBean> {

	final MainRankActivity activity;

	MainRankAddressTypeReference(MainRankActivity a) {
		this.activity = a;
	}
}
