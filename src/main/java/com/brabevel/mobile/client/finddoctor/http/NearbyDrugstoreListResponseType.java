/*
 * Captures the generic type CommonResponse<DrugStoreMainBean> for fastjson by subclassing
 * TypeReference, and keeps the NearbyDrugstoreListRequest that created it.
 */
package com.brabevel.mobile.client.finddoctor.http;

import com.alibaba.fastjson.TypeReference;
import com.brabevel.mobile.client.finddoctor.bean.DrugStoreMainBean;
import com.brabevel.mobile.http.bean.CommonResponse;

class NearbyDrugstoreListResponseType extends TypeReference<CommonResponse<DrugStoreMainBean>> {

    final NearbyDrugstoreListRequest request;

    NearbyDrugstoreListResponseType(NearbyDrugstoreListRequest request) {
        this.request = request;
    }

}
