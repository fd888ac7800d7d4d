/*
 * Requests the nearby hospital list from the "hospital/getHospitalNearBy" path and decodes the
 * reply into a CommonResponse whose payload is a NearbyHospitalAllBean. Like the other requests in
 * this package, it adds only an endpoint path and a decoding step to its base class, and the
 * constructor just forwards the context and task callback.
 */
package com.brabevel.mobile.client.finddoctor.http;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.brabevel.mobile.async.TaskCallBack;
import com.brabevel.mobile.client.homepage.bean.NearbyHospitalAllBean;
import com.brabevel.mobile.client.hospital.bean.HospitalInformationBean;
import com.brabevel.mobile.client.http.YYKClientDynamicRequest;
import com.brabevel.mobile.core.log.Logger;
import com.brabevel.mobile.http.bean.CommonResponse;
import com.brabevel.mobile.http.bean.YYBaseBean;
import com.brabevel.mobile.http.builder.DynamicUrlBuilder;
import com.brabevel.mobile.http.builder.YYHttpBaseUrlBuilder;
import com.brabevel.mobile.http.parameter.LetvBaseParameter;

/**
 * 附近院所接口
 * 
 */
public class GetNearbyHospitalListRequest extends YYKClientDynamicRequest<HospitalInformationBean> {

    private final String TAG = "GetNearbyHospitalListRequest";

    public GetNearbyHospitalListRequest(Context context, TaskCallBack mTaskCallBack) {
        super(context, mTaskCallBack);
    }

    @Override
    public YYHttpBaseUrlBuilder getRequestUrl(LetvBaseParameter parameter) {
        return new DynamicUrlBuilder("hospital/getHospitalNearBy", parameter);
    }

    @Override
    protected YYBaseBean<NearbyHospitalAllBean> parse(String sourceData) throws Exception {
        Logger.i(TAG, "GetNearbyHospitalListRequest:" + sourceData);
        // The anonymous TypeReference subclass is what carries NearbyHospitalAllBean past erasure.
        // With a bare class argument, the nested payload would not be mapped to that type.
        CommonResponse<NearbyHospitalAllBean> bean = JSON.parseObject(sourceData,
                new TypeReference<CommonResponse<NearbyHospitalAllBean>>() {
                });
        return bean;
    }
}
