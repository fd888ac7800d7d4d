/*
 * Requests the user's collected ranking list and decodes the reply into a CommonResponse holding a
 * CollectionRankBaseBean. The inherited request flow asks getRequestUrl for the endpoint and
 * passes the raw reply text to parse. The context and callback are handed unchanged to the
 * superclass constructor, and no other state is kept.
 */
package com.brabevel.mobile.client.mypage.http;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.brabevel.mobile.async.TaskCallBack;
import com.brabevel.mobile.client.http.YYKClientDynamicRequest;
import com.brabevel.mobile.client.mypage.bean.CollectionRankBaseBean;
import com.brabevel.mobile.core.log.Logger;
import com.brabevel.mobile.http.bean.CommonResponse;
import com.brabevel.mobile.http.bean.YYBaseBean;
import com.brabevel.mobile.http.builder.DynamicUrlBuilder;
import com.brabevel.mobile.http.builder.YYHttpBaseUrlBuilder;
import com.brabevel.mobile.http.parameter.LetvBaseParameter;

public class RankCollecteRequest extends YYKClientDynamicRequest<CollectionRankBaseBean>{
    private final String TAG = "DoctorCollecteRequest";

    public RankCollecteRequest(Context context, TaskCallBack callback) {
        super(context, callback);

    }

    @Override
    public YYHttpBaseUrlBuilder getRequestUrl(LetvBaseParameter params) {
        // This endpoint is shared with the disease and doctor list requests; the caller's params
        // travel with it.
        return new DynamicUrlBuilder("user/collectList", params);
    }

    @Override
    protected YYBaseBean<CollectionRankBaseBean> parse(String sourceData) throws Exception {
        Logger.i(TAG, "DoctorCollecteRequest:" + sourceData);
        // The TypeReference subclass preserves the full generic type, so the inner bean is built
        // as CollectionRankBaseBean; fastjson exceptions on bad input are not caught here.
        CommonResponse<CollectionRankBaseBean> data = JSON.parseObject(sourceData,
                new TypeReference<CommonResponse<CollectionRankBaseBean>>() {
                });
        return data;
    }

}
