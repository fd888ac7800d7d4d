/*
 * Defines the request for the "disease/getRelatedDoctor" endpoint and parses its reply into a list
 * response of DoctorBean items. The base request receives the caller's parameters through
 * getRequestUrl. It hands the raw reply text to parse, which logs the text in full and then
 * converts it with fastjson.
 */
package com.brabevel.mobile.client.disease.http;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.brabevel.mobile.async.TaskCallBack;
import com.brabevel.mobile.client.finddoctor.bean.DoctorBean;
import com.brabevel.mobile.client.http.YYKClientDynamicRequest;
import com.brabevel.mobile.core.log.Logger;
import com.brabevel.mobile.http.bean.CommonListResponse;
import com.brabevel.mobile.http.bean.YYBaseBean;
import com.brabevel.mobile.http.builder.DynamicUrlBuilder;
import com.brabevel.mobile.http.builder.YYHttpBaseUrlBuilder;
import com.brabevel.mobile.http.parameter.LetvBaseParameter;

public class GetRelatedDoctorListRequest extends YYKClientDynamicRequest<DoctorBean> {

    /**
     * Passes the context and callback straight to the base request; apart from its log tag, this
     * class keeps no state of its own.
     */
    public GetRelatedDoctorListRequest(Context context, TaskCallBack ATaskCallBack) {
        super(context, ATaskCallBack);
    }

    private final String TAG = "GetRelatedDoctorListRequest";
    /**
     * Pairs a fixed relative path with the given parameter object; any query values come from that
     * object, not from this class.
     */
    @Override
    public YYHttpBaseUrlBuilder getRequestUrl(LetvBaseParameter letvBaseParameter) {
        return new DynamicUrlBuilder("disease/getRelatedDoctor", letvBaseParameter);
    }

    /**
     * The anonymous TypeReference subclass keeps the full generic type, so fastjson fills the list
     * with DoctorBean objects rather than untyped JSON maps. Any parse failure is thrown on to the
     * caller.
     */
    @Override
    protected YYBaseBean<DoctorBean> parse(String s) throws Exception {
        Logger.i(TAG, "GetRelatedDoctorListRequest:" + s);
        CommonListResponse<DoctorBean> commonResponse = JSON.parseObject(s,
                new TypeReference<CommonListResponse<DoctorBean>>() {
                });
        return commonResponse;
    }
}
