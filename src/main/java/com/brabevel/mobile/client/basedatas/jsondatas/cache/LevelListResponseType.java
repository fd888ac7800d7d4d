/*
 * Type token that lets fastjson parse cached level JSON into CommonListResponse<LevelBean> for
 * levelListType entries.
 */
package com.brabevel.mobile.client.basedatas.jsondatas.cache;

import com.alibaba.fastjson.TypeReference;
import com.brabevel.mobile.client.basedatas.citydatas.beans.LevelBean;
import com.brabevel.mobile.http.bean.CommonListResponse;

final class LevelListResponseType extends TypeReference<CommonListResponse<LevelBean>> {
}
