/*
 * Builds the request for a doctor's comment list and decodes the JSON reply into a list response
 * of CommentBean items. It overrides two hooks of its base class: getRequestUrl names the
 * "doctor/comment" path, and parse turns the raw reply text into that typed bean.
 */
package com.brabevel.mobile.client.finddoctor.http;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.brabevel.mobile.async.TaskCallBack;
import com.brabevel.mobile.client.comment.bean.CommentBean;
import com.brabevel.mobile.client.http.YYKClientDynamicRequest;
import com.brabevel.mobile.core.log.Logger;
import com.brabevel.mobile.http.bean.CommonListResponse;
import com.brabevel.mobile.http.bean.YYBaseBean;
import com.brabevel.mobile.http.builder.DynamicUrlBuilder;
import com.brabevel.mobile.http.builder.YYHttpBaseUrlBuilder;
import com.brabevel.mobile.http.parameter.LetvBaseParameter;

/**
 * 医生评论接口
 * 
 */
public class GetCommentListRequest extends YYKClientDynamicRequest<CommentBean> {

    private String TAG = "GetDoctorListRequest";

    public GetCommentListRequest(Context context, TaskCallBack mTaskCallBack) {
        super(context, mTaskCallBack);
    }

    @Override
    public YYHttpBaseUrlBuilder getRequestUrl(LetvBaseParameter parameter) {
        return new DynamicUrlBuilder("doctor/comment", parameter);
    }

    @Override
    protected YYBaseBean<CommentBean> parse(String sourceData) throws Exception {
        Logger.i(TAG, "GetDoctorListRequest:" + sourceData);
        // The anonymous TypeReference keeps the nested generic type, so fastjson builds
        // CommentBean elements instead of plain JSON objects; malformed text throws out of parse.
        CommonListResponse<CommentBean> bean = JSON.parseObject(sourceData,
                new TypeReference<CommonListResponse<CommentBean>>() {
                });
        return bean;
    }
}
