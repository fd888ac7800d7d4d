/*
 * Sends the nearby-drugstore-list call. buildRequest joins the nearby drugstore list path with the
 * caller's parameters, and the BaseHttpCallback base hands the raw response text to
 * parseResponse2. That method logs the text and parses it into a CommonResponse whose payload
 * type, DrugStoreMainBean, comes from NearbyDrugstoreListResponseType.
 */
package com.brabevel.mobile.client.finddoctor.http;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.brabevel.mobile.callback.ResultCallback;
import com.brabevel.mobile.client.finddoctor.bean.DrugStoreBean;
import com.brabevel.mobile.client.finddoctor.bean.DrugStoreMainBean;
import com.brabevel.mobile.client.http.BaseHttpCallback;
import com.brabevel.mobile.client.http.GlobalHttpPathConfig;
import com.brabevel.mobile.core.log.Logger;
import com.brabevel.mobile.http.bean.CommonResponse;
import com.brabevel.mobile.http.bean.YYBaseBean;
import com.brabevel.mobile.http.parameter.YYBaseParameter;
import com.brabevel.mobile.http.request.BaseRequest;
import com.brabevel.mobile.http.request.DefaultRequest;

public class NearbyDrugstoreListRequest extends BaseHttpCallback<DrugStoreBean> {
    private final String requestName = "GetNearbyDrugstoreListRequest";

    public NearbyDrugstoreListRequest(Context context, ResultCallback resultCallback) {
        super(context, resultCallback);
    }

    @Override
    public BaseRequest buildRequest(YYBaseParameter parameter) {
        return new DefaultRequest(GlobalHttpPathConfig.PATH_GET_NEARBY_DRUGSTORE_LIST, parameter);
    }

    @Override
    protected YYBaseBean<DrugStoreMainBean> parseResponse2(String response) {
        Logger.log(requestName, "GetNearbyHospitalListRequest:" + response);
        // The type reference object is what tells fastjson the payload class; with
        // CommonResponse.class alone the DrugStoreMainBean type argument would be erased and the
        // payload would not be built as that class.
        CommonResponse<DrugStoreMainBean> nearbyHospitalListBeanCommonResponse = JSON.parseObject(
                response, new NearbyDrugstoreListResponseType(this));
        return nearbyHospitalListBeanCommonResponse;
    }

}
