/*
 * Defines the request for one hospital's base information. getRequestUrl builds the URL from
 * PATH_GET_HOSPITAL and the caller's parameters. parse reads the JSON body as a CommonResponse
 * holding a single HospitalInformationBean, rather than the list wrapper used by the search and
 * carousel requests.
 */
package com.brabevel.mobile.client.hospital.http;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.brabevel.mobile.async.TaskCallBack;
import com.brabevel.mobile.client.hospital.bean.HospitalInformationBean;
import com.brabevel.mobile.client.http.GlobalHttpPathConfig;
import com.brabevel.mobile.client.http.YYKClientDynamicRequest;
import com.brabevel.mobile.core.log.Logger;
import com.brabevel.mobile.http.bean.CommonResponse;
import com.brabevel.mobile.http.bean.YYBaseBean;
import com.brabevel.mobile.http.builder.DynamicUrlBuilder;
import com.brabevel.mobile.http.builder.YYHttpBaseUrlBuilder;
import com.brabevel.mobile.http.parameter.LetvBaseParameter;

/**
 * @ClassName: GetHospitalRequest
 * @Description: 医院信息
 */
public class GetHospitalRequest extends YYKClientDynamicRequest<HospitalInformationBean> {
    private String TAG = "GetHospitalRequest";
    public GetHospitalRequest(Context context, TaskCallBack callback) {
        super(context, callback);
    }

    @Override
    public YYHttpBaseUrlBuilder getRequestUrl(LetvBaseParameter parameter) {
        return new DynamicUrlBuilder(GlobalHttpPathConfig.PATH_GET_HOSPITAL, parameter);
    }

    @Override
    protected YYBaseBean<HospitalInformationBean> parse(String str) throws Exception {
        Logger.i(TAG, "GetHospitalRequest:" + str);
        // fastjson fills the nested bean using the TypeReference's generic argument. A body that
        // is not valid JSON makes parse throw, and the text logged just above shows what arrived.
        CommonResponse<HospitalInformationBean> beans = JSON.parseObject(str,
                new TypeReference<CommonResponse<HospitalInformationBean>>(){});
        return beans;
    }

}
