/*
 * Sends the nearby-hospital-list call. buildRequest combines the nearby hospital list path with
 * the caller's parameters, and the BaseHttpCallback base passes the raw response text to
 * parseResponse2. That method logs it and parses it into a CommonResponse whose payload type is
 * NearbyHospitalAllBean, taken from NearbyHospitalListResponseType.
 */
package com.brabevel.mobile.client.finddoctor.http;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.brabevel.mobile.callback.ResultCallback;
import com.brabevel.mobile.client.homepage.bean.NearbyHospitalAllBean;
import com.brabevel.mobile.client.hospital.bean.HospitalInformationBean;
import com.brabevel.mobile.client.http.BaseHttpCallback;
import com.brabevel.mobile.client.http.GlobalHttpPathConfig;
import com.brabevel.mobile.core.log.Logger;
import com.brabevel.mobile.http.bean.CommonResponse;
import com.brabevel.mobile.http.bean.YYBaseBean;
import com.brabevel.mobile.http.parameter.YYBaseParameter;
import com.brabevel.mobile.http.request.BaseRequest;
import com.brabevel.mobile.http.request.DefaultRequest;

public class NearbyHospitalListRequest extends BaseHttpCallback<HospitalInformationBean> {
    private final String requestName = "GetNearbyHospitalListRequest";

    public NearbyHospitalListRequest(Context context, ResultCallback resultCallback) {
        super(context, resultCallback);
    }

    @Override
    public BaseRequest buildRequest(YYBaseParameter parameter) {
        return new DefaultRequest(GlobalHttpPathConfig.PATH_GET_NEARBY_HOSPITAL_LIST, parameter);
    }

    @Override
    protected YYBaseBean<NearbyHospitalAllBean> parseResponse2(String response) {
        Logger.log(requestName, "GetNearbyHospitalListRequest:" + response);
        // A fresh type reference is built on each parse; its subclass declaration, not its field,
        // is what gives fastjson the NearbyHospitalAllBean type argument that erasure would
        // otherwise drop.
        CommonResponse<NearbyHospitalAllBean> nearbyHospitalListBeanCommonResponse = JSON
                .parseObject(response, new NearbyHospitalListResponseType(this));
        return nearbyHospitalListBeanCommonResponse;
    }

}
