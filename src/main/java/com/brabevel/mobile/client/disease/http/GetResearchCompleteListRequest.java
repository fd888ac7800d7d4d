/*
 * Sends a request to "disease/reSearch" and parses its reply into a list response of
 * KeywordCompleteBean entries. The caller supplies the parameters when the URL is built. The reply
 * text is logged and then converted by fastjson into that typed list. No state is shared between
 * calls except the log tag string.
 */
package com.brabevel.mobile.client.disease.http;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.brabevel.mobile.async.TaskCallBack;
import com.brabevel.mobile.client.finddoctor.bean.KeywordCompleteBean;
import com.brabevel.mobile.client.http.YYKClientDynamicRequest;
import com.brabevel.mobile.core.log.Logger;
import com.brabevel.mobile.http.bean.CommonListResponse;
import com.brabevel.mobile.http.bean.YYBaseBean;
import com.brabevel.mobile.http.builder.DynamicUrlBuilder;
import com.brabevel.mobile.http.builder.YYHttpBaseUrlBuilder;
import com.brabevel.mobile.http.parameter.LetvBaseParameter;

/**
 * 根据关键字自动补全
 */
public class GetResearchCompleteListRequest extends YYKClientDynamicRequest<KeywordCompleteBean> {

    /**
     * Hands the context and callback to the base request unchanged.
     */
    public GetResearchCompleteListRequest(Context context, TaskCallBack ATaskCallBack) {
        super(context, ATaskCallBack);
    }

    /**
     * This tag is an instance field, not a static one, so each request object carries its own
     * copy.
     */
    private String TAG = "GetResearchCompleteListRequest";
    /**
     * Combines the fixed "disease/reSearch" path with whatever parameter object the caller passes
     * in.
     */
    @Override
    public YYHttpBaseUrlBuilder getRequestUrl(LetvBaseParameter letvBaseParameter) {
        return new DynamicUrlBuilder("disease/reSearch", letvBaseParameter);
    }

    /**
     * The full response body is logged before parsing. The TypeReference keeps the generic element
     * type, so fastjson builds the list entries as KeywordCompleteBean objects.
     */
    @Override
    protected YYBaseBean<KeywordCompleteBean> parse(String s) throws Exception {
        Logger.i(TAG, "GetResearchCompleteListRequest:" + s);
        CommonListResponse<KeywordCompleteBean> commonResponse = JSON.parseObject(s,
                new TypeReference<CommonListResponse<KeywordCompleteBean>>() {
                });
        return commonResponse;
    }
}
