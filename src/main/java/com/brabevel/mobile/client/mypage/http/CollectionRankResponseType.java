/*
 * Captures the full generic type CommonResponse<CollectionRankBaseBean> in a subclass, so fastjson
 * can build the nested data bean rather than lose the type argument to erasure.
 */
package com.brabevel.mobile.client.mypage.http;

import com.alibaba.fastjson.TypeReference;
import com.brabevel.mobile.client.mypage.bean.CollectionRankBaseBean;
import com.brabevel.mobile.http.bean.CommonResponse;

class CollectionRankResponseType extends TypeReference<CommonResponse<CollectionRankBaseBean>> {
    final CollectionRankRequest owner;

    CollectionRankResponseType(CollectionRankRequest owner) {
        this.owner = owner;
    }
}
