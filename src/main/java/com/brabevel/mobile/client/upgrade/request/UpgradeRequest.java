/*
 * Queries PATH_CHECK_VERSION for the latest app version and parses the JSON reply into a
 * CommonResponse carrying UpgradeInfoBean data. BaseHttpCallback runs the request and hands the
 * result to the ResultCallback, which UpgradeManager supplies as an UpgradeCallback.
 */
package com.brabevel.mobile.client.upgrade.request;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.brabevel.mobile.callback.ResultCallback;
import com.brabevel.mobile.client.http.BaseHttpCallback;
import com.brabevel.mobile.client.http.GlobalHttpPathConfig;
import com.brabevel.mobile.client.upgrade.bean.UpgradeInfoBean;
import com.brabevel.mobile.core.log.Logger;
import com.brabevel.mobile.http.request.BaseRequest;
import com.brabevel.mobile.http.request.DefaultRequest;
import com.brabevel.mobile.http.bean.CommonResponse;
import com.brabevel.mobile.http.bean.YYBaseBean;
import com.brabevel.mobile.http.parameter.YYBaseParameter;

/**
 * 版本升级
 */
public class UpgradeRequest extends BaseHttpCallback<UpgradeInfoBean> {

    private final String logTag = "UpgradRequest";

    public UpgradeRequest(Context context, ResultCallback callback) {
        super(context, callback);
    }


    @Override
    public BaseRequest buildRequest(YYBaseParameter commonParameter) {

        String url = GlobalHttpPathConfig.PATH_CHECK_VERSION;

        Logger.debug(logTag, "UpgradRequests--");
        return new DefaultRequest(url, commonParameter);
    }

    @Override
    protected YYBaseBean<UpgradeInfoBean> parseResponse(String response) {
        Logger.debug(logTag, "UpgradRequests:" + response);
        // The TypeReference subclass keeps the generic type, so fastjson builds an UpgradeInfoBean
        // that UpgradeCallback can read through getData.
        CommonResponse<UpgradeInfoBean> commonResponse = JSON.parseObject(response,
                new UpgradeTypeReference(this));

        return commonResponse;
    }
}
