package com.brabevel.mobile.client.mypage.http;

import com.alibaba.fastjson.TypeReference;
import com.brabevel.mobile.client.mypage.bean.CollectionDiseaseBaseBean;
import com.brabevel.mobile.http.bean.CommonResponse;

/**
 * Preserves CommonResponse<CollectionDiseaseBaseBean> for fastjson, which cannot read a generic
 * argument from a class literal because of erasure.
 */
class DoctorCollectionDiseaseTypeReference extends TypeReference<CommonResponse<CollectionDiseaseBaseBean>> {
}
