/*
 * Requests the details of one ranking list from the "rank/ranklistDetail" path and decodes the
 * reply into a CommonResponse holding a RankListBean. getRequestUrl pairs that path with the
 * caller's parameters, and parse turns the reply text into the typed bean, which is returned
 * unchanged.
 */
package com.brabevel.mobile.client.finddoctor.http;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.brabevel.mobile.async.TaskCallBack;
import com.brabevel.mobile.client.finddoctor.bean.RankListBean;
import com.brabevel.mobile.client.http.YYKClientDynamicRequest;
import com.brabevel.mobile.core.log.Logger;
import com.brabevel.mobile.http.bean.CommonResponse;
import com.brabevel.mobile.http.bean.YYBaseBean;
import com.brabevel.mobile.http.builder.DynamicUrlBuilder;
import com.brabevel.mobile.http.builder.YYHttpBaseUrlBuilder;
import com.brabevel.mobile.http.parameter.LetvBaseParameter;

/**
 * 排行榜详情接口
 * 
 */
public class GetRankListDetailRequest extends YYKClientDynamicRequest<RankListBean> {

    private String TAG = "GetRankListDetailRequest";

    public GetRankListDetailRequest(Context context, TaskCallBack mTaskCallBack) {
        super(context, mTaskCallBack);
    }

    @Override
    public YYHttpBaseUrlBuilder getRequestUrl(LetvBaseParameter parameter) {
        return new DynamicUrlBuilder("rank/ranklistDetail", parameter);
    }

    @Override
    protected YYBaseBean<RankListBean> parse(String sourceData) throws Exception {
        // The raw text is logged first, so a reply that fails to parse is still on record.
        Logger.i(TAG, "GetSearchListRequest:" + sourceData);
        // The TypeReference keeps RankListBean as the payload type, and malformed JSON throws from
        // here.
        CommonResponse<RankListBean> bean = JSON.parseObject(sourceData,
                new TypeReference<CommonResponse<RankListBean>>() {
                });
        return bean;
    }
}
