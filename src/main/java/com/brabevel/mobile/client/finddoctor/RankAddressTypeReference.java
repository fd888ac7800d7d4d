/*
 * Subclasses fastjson's TypeReference to capture AddressBean as the target type for parsing JSON.
 */
package com.brabevel.mobile.client.finddoctor;

import com.alibaba.fastjson.TypeReference;
import com.brabevel.mobile.client.basedatas.citydatas.beans.AddressBean;

class RankAddressTypeReference extends TypeReference<AddressBean> {

	final DoctorRankActivity activity;

	RankAddressTypeReference(DoctorRankActivity a) {
		this.activity = a;
	}
}
