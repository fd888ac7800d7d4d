/*
 * Subclass that fixes CommonResponse<CashRecordWrapper> as a concrete generic type for fastjson's
 * parseObject, since erasure would otherwise lose the payload type.
 */
package com.brabevel.mobile.client.mypage.http;

import com.alibaba.fastjson.TypeReference;
import com.brabevel.mobile.client.mypage.bean.CashRecordWrapper;
import com.brabevel.mobile.http.bean.CommonResponse;

class CashRecordTypeReference extends TypeReference<CommonResponse<CashRecordWrapper>> {
}
