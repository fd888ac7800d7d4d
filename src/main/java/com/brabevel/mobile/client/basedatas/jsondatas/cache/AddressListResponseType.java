/*
 * Type token through which fastjson parses cached JSON into CommonListResponse<AddressBean>,
 * keeping the AddressBean element type.
 */
package com.brabevel.mobile.client.basedatas.jsondatas.cache;

import com.alibaba.fastjson.TypeReference;
import com.brabevel.mobile.client.basedatas.citydatas.beans.AddressBean;
import com.brabevel.mobile.http.bean.CommonListResponse;

final class AddressListResponseType extends TypeReference<CommonListResponse<AddressBean>> {
}
