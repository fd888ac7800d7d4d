/*
 * Sends the booking-order submission to PATH_SUB_REGIST_ORDER with the parameters the caller
 * passes. It turns the JSON reply into a CommonResponse carrying a DocOrder. BaseHttpCallback
 * drives the request and hands the parsed result to the supplied ResultCallback.
 */
package com.brabevel.mobile.client.regist.request;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.brabevel.mobile.callback.ResultCallback;
import com.brabevel.mobile.client.http.BaseHttpCallback;
import com.brabevel.mobile.client.http.GlobalHttpPathConfig;
import com.brabevel.mobile.client.orders.beans.DocOrder;
import com.brabevel.mobile.core.log.Logger;
import com.brabevel.mobile.http.bean.CommonResponse;
import com.brabevel.mobile.http.bean.YYBaseBean;
import com.brabevel.mobile.http.parameter.YYBaseParameter;
import com.brabevel.mobile.http.request.BaseRequest;
import com.brabevel.mobile.http.request.DefaultRequest;

public class RegistOrderRequest extends BaseHttpCallback<DocOrder> {


    private String logTag = "SubRegistOrderRequest";

    public RegistOrderRequest(Context context, ResultCallback callback) {
        super(context, callback);
    }

    @Override
    public BaseRequest buildRequest(YYBaseParameter commonParameter) {
        String url = GlobalHttpPathConfig.PATH_SUB_REGIST_ORDER;
        return new DefaultRequest(url, commonParameter);
    }

    @Override
    protected YYBaseBean<DocOrder> parseResponse(String response) {

        Logger.debug(logTag, "GetDoctorListRequest:" + response);

        // The TypeReference subclass keeps the full generic type at runtime, so fastjson can build
        // the nested DocOrder data and not a plain map.
        CommonResponse<DocOrder> commonResponse = JSON.parseObject(response,
                new RegistOrderTypeReference(this));
        return commonResponse;
    }
}
