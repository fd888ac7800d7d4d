/*
 * Captures the generic type CommonResponse<RegistSchedule> for fastjson parsing; the field only
 * holds the request that created it.
 */
package com.brabevel.mobile.client.regist.request;

import com.alibaba.fastjson.TypeReference;
import com.brabevel.mobile.client.regist.bean.RegistSchedule;
import com.brabevel.mobile.http.bean.CommonResponse;

class RegistScheduleTypeReference extends TypeReference<CommonResponse<RegistSchedule>> {

    final RegistScheduleRequest request;

    RegistScheduleTypeReference(RegistScheduleRequest request) {
        this.request = request;
    }
}
