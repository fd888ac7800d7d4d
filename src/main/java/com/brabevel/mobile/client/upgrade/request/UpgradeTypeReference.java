/*
 * Captures the generic type CommonResponse<UpgradeInfoBean> for fastjson parsing; the field only
 * holds the request that created it.
 */
package com.brabevel.mobile.client.upgrade.request;

import com.alibaba.fastjson.TypeReference;
import com.brabevel.mobile.client.upgrade.bean.UpgradeInfoBean;
import com.brabevel.mobile.http.bean.CommonResponse;

class UpgradeTypeReference extends TypeReference<CommonResponse<UpgradeInfoBean>> {

    final UpgradeRequest request;

    UpgradeTypeReference(UpgradeRequest request) {
        this.request = request;
    }
}
