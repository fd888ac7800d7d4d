/*
 * Fetches the ranking navigation categories from the "rank/getRankCategory" path and decodes the
 * reply into a CommonResponse holding a RankNevigateBean. getRequestUrl supplies the path and
 * parse supplies the decoding, and nothing else is overridden.
 */
package com.brabevel.mobile.client.finddoctor.http;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.brabevel.mobile.async.TaskCallBack;
import com.brabevel.mobile.client.finddoctor.bean.RankNevigateBean;
import com.brabevel.mobile.client.http.YYKClientDynamicRequest;
import com.brabevel.mobile.core.log.Logger;
import com.brabevel.mobile.http.bean.CommonResponse;
import com.brabevel.mobile.http.bean.YYBaseBean;
import com.brabevel.mobile.http.builder.DynamicUrlBuilder;
import com.brabevel.mobile.http.builder.YYHttpBaseUrlBuilder;
import com.brabevel.mobile.http.parameter.LetvBaseParameter;

/**
 * 获取排行导航分类的接口
 * 
 */
public class GetMainRankListRequest extends YYKClientDynamicRequest<RankNevigateBean> {

    /**
     * The tag is final here, and it only labels the log line written in parse.
     */
    private final String TAG = "GetMainRankListRequest";

    public GetMainRankListRequest(Context context, TaskCallBack mTaskCallBack) {
        super(context, mTaskCallBack);
    }

    @Override
    public YYHttpBaseUrlBuilder getRequestUrl(LetvBaseParameter parameter) {
        return new DynamicUrlBuilder("rank/getRankCategory", parameter);
    }

    @Override
    protected YYBaseBean<RankNevigateBean> parse(String sourceData) throws Exception {
        Logger.i(TAG, "GetMainRankListRequest:" + sourceData);
        // An anonymous TypeReference subclass is needed because a plain class literal would lose
        // the RankNevigateBean type argument to erasure.
        CommonResponse<RankNevigateBean> bean = JSON.parseObject(sourceData,
                new TypeReference<CommonResponse<RankNevigateBean>>() {
                });
        return bean;
    }
}
