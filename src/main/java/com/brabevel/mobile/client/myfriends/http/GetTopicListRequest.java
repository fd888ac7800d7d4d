/*
 * Requests a page of topics from the "topic/getList" endpoint and parses the reply into a list
 * response of TopicContentBean items. getRequestUrl builds the URL from the parameter object it is
 * given. parse turns the raw reply text into the typed response using fastjson.
 */
package com.brabevel.mobile.client.myfriends.http;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.brabevel.mobile.async.TaskCallBack;
import com.brabevel.mobile.client.http.YYKClientDynamicRequest;
import com.brabevel.mobile.client.myfriends.bean.TopicContentBean;
import com.brabevel.mobile.core.log.Logger;
import com.brabevel.mobile.http.bean.CommonListResponse;
import com.brabevel.mobile.http.bean.YYBaseBean;
import com.brabevel.mobile.http.builder.DynamicUrlBuilder;
import com.brabevel.mobile.http.builder.YYHttpBaseUrlBuilder;
import com.brabevel.mobile.http.parameter.LetvBaseParameter;

public class GetTopicListRequest extends YYKClientDynamicRequest<TopicContentBean> {
    private String TAG = "GetTopicListRequest";

    public GetTopicListRequest(Context context, TaskCallBack taskCallBack) {
        super(context, taskCallBack);
    }

    @Override
    public YYHttpBaseUrlBuilder getRequestUrl(LetvBaseParameter bp) {
        YYHttpBaseUrlBuilder url = new DynamicUrlBuilder("topic/getList", bp);
        return url;
    }

    @Override
    protected YYBaseBean<TopicContentBean> parse(final String data) throws Exception {
        // Logs the whole raw reply at info level before parsing.
        Logger.i(TAG, "GetTopicListRequest:" + data);
        // The anonymous TypeReference keeps the generic type, so fastjson builds TopicContentBean
        // items instead of untyped maps; malformed JSON throws out of parse.
        CommonListResponse<TopicContentBean> mData = JSON.parseObject(data, new TypeReference<CommonListResponse<TopicContentBean>>() {
        });
        return mData;
    }

}
