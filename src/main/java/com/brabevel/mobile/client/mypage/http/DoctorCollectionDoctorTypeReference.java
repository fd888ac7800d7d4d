/*
 * Keeps CommonResponse<CollectionDoctorBaseBean> as a concrete generic type so fastjson builds
 * that payload class instead of a generic map.
 */
package com.brabevel.mobile.client.mypage.http;

import com.alibaba.fastjson.TypeReference;
import com.brabevel.mobile.client.mypage.bean.CollectionDoctorBaseBean;
import com.brabevel.mobile.http.bean.CommonResponse;

class DoctorCollectionDoctorTypeReference extends TypeReference<CommonResponse<CollectionDoctorBaseBean>> {
}
