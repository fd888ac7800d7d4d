/*
 * A fastjson type token that lets JSON be parsed into an AddressBean; the fragment it holds is
 * only stored.
 */
package com.brabevel.mobile.client.homepage;

import com.alibaba.fastjson.TypeReference;
import com.brabevel.mobile.client.basedatas.citydatas.beans.AddressBean;

class AddressTypeReference extends TypeReference<AddressBean> {
	final HomePageFragment fragment;

	AddressTypeReference(HomePageFragment fragment) {
		this.fragment = fragment;
	}
}
