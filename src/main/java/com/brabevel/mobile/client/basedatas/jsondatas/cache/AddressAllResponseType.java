/*
 * Subclasses TypeReference so fastjson keeps the CommonResponse<AddressAllBean> generic type when
 * JsonDataStore parses cached address data.
 */
package com.brabevel.mobile.client.basedatas.jsondatas.cache;

import com.alibaba.fastjson.TypeReference;
import com.brabevel.mobile.client.basedatas.citydatas.beans.AddressAllBean;
import com.brabevel.mobile.http.bean.CommonResponse;

final class AddressAllResponseType extends TypeReference<CommonResponse<AddressAllBean>> {
}
