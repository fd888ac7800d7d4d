/*
 * Captures the generic type CommonResponse<DocOrder> for fastjson parsing; the field only holds
 * the request that created it.
 */
package com.brabevel.mobile.client.regist.request;

import com.alibaba.fastjson.TypeReference;
import com.brabevel.mobile.client.orders.beans.DocOrder;
import com.brabevel.mobile.http.bean.CommonResponse;

class RegistOrderTypeReference extends TypeReference<CommonResponse<DocOrder>> {

    final RegistOrderRequest request;

    RegistOrderTypeReference(RegistOrderRequest request) {
        this.request = request;
    }
}
