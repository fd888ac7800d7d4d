/*
 * A fastjson TypeReference whose generic supertype records CommonResponse<IntroducationBean>, so
 * IntroductionRequest can parse into that nested type.
 */
package com.brabevel.mobile.client.hospital.http;

import com.alibaba.fastjson.TypeReference;
import com.brabevel.mobile.client.hospital.bean.IntroducationBean;
import com.brabevel.mobile.http.bean.CommonResponse;

class IntroductionResponseType extends TypeReference<CommonResponse<IntroducationBean>> {
    final IntroductionRequest owner;

    IntroductionResponseType(IntroductionRequest owner) {
        this.owner = owner;
    }
}
