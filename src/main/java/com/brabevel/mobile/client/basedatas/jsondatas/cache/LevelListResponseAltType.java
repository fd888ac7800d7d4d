/*
 * Type token for CommonListResponse<LevelBean>, the same generic type as LevelListResponseType;
 * JsonDataStore uses it for levelListAltType entries.
 */
package com.brabevel.mobile.client.basedatas.jsondatas.cache;

import com.alibaba.fastjson.TypeReference;
import com.brabevel.mobile.client.basedatas.citydatas.beans.LevelBean;
import com.brabevel.mobile.http.bean.CommonListResponse;

final class LevelListResponseAltType extends TypeReference<CommonListResponse<LevelBean>> {
}
