/*
 * Holds CommonListResponse<RecommendFriendBean> as a runtime type, so fastjson can deserialize
 * each list element as a RecommendFriendBean.
 */
package com.brabevel.mobile.client.mypage.http;

import com.alibaba.fastjson.TypeReference;
import com.brabevel.mobile.client.mypage.bean.RecommendFriendBean;
import com.brabevel.mobile.http.bean.CommonListResponse;

class RecommendFriendResponseType extends TypeReference<CommonListResponse<RecommendFriendBean>> {
    final RecommendFriendRequest owner;

    RecommendFriendResponseType(RecommendFriendRequest owner) {
        this.owner = owner;
    }
}
