/*
 * Requests the nearby-drugstore list from the "drug/getDrugStoreNearBy" path and decodes the reply
 * into a CommonResponse holding a DrugStoreMainBean. getRequestUrl forwards the caller's
 * parameters with that path, and parse hands the typed result back to its caller.
 */
package com.brabevel.mobile.client.finddoctor.http;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.brabevel.mobile.async.TaskCallBack;
import com.brabevel.mobile.client.finddoctor.bean.DrugStoreBean;
import com.brabevel.mobile.client.finddoctor.bean.DrugStoreMainBean;
import com.brabevel.mobile.client.http.YYKClientDynamicRequest;
import com.brabevel.mobile.core.log.Logger;
import com.brabevel.mobile.http.bean.CommonResponse;
import com.brabevel.mobile.http.bean.YYBaseBean;
import com.brabevel.mobile.http.builder.DynamicUrlBuilder;
import com.brabevel.mobile.http.builder.YYHttpBaseUrlBuilder;
import com.brabevel.mobile.http.parameter.LetvBaseParameter;

/**
 * 附近药店接口
 * 
 */
public class GetNearbyDrugstoreListRequest extends YYKClientDynamicRequest<DrugStoreBean> {

    /**
     * Tag passed to Logger so that the raw replies of this request can be found in the log.
     */
    private final String TAG = "GetNearbyDrugstoreListRequest";

    public GetNearbyDrugstoreListRequest(Context context, TaskCallBack mTaskCallBack) {
        super(context, mTaskCallBack);
    }

    @Override
    public YYHttpBaseUrlBuilder getRequestUrl(LetvBaseParameter parameter) {
        return new DynamicUrlBuilder("drug/getDrugStoreNearBy", parameter);
    }

    @Override
    protected YYBaseBean<DrugStoreMainBean> parse(String sourceData) throws Exception {
        Logger.i(TAG, "GetNearbyHospitalListRequest:" + sourceData);
        // The payload type is DrugStoreMainBean. The TypeReference records it so that fastjson
        // builds that class, and invalid JSON makes parse throw.
        CommonResponse<DrugStoreMainBean> bean = JSON.parseObject(sourceData,
                new TypeReference<CommonResponse<DrugStoreMainBean>>() {
                });
        return bean;
    }
}
