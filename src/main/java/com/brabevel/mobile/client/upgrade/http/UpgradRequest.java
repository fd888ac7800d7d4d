/*
 * Describes the upgrade-check request on the app's dynamic request base. getRequestUrl aims the
 * request at the "/user/upgrade" path with the caller's parameters, and parse turns the raw
 * response text into a CommonResponse carrying an UpgradeInfoBean.
 */
package com.brabevel.mobile.client.upgrade.http;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.brabevel.mobile.async.TaskCallBack;
import com.brabevel.mobile.client.http.YYKClientDynamicRequest;
import com.brabevel.mobile.client.upgrade.bean.UpgradeInfoBean;
import com.brabevel.mobile.core.log.Logger;
import com.brabevel.mobile.http.bean.CommonResponse;
import com.brabevel.mobile.http.bean.YYBaseBean;
import com.brabevel.mobile.http.builder.DynamicUrlBuilder;
import com.brabevel.mobile.http.builder.YYHttpBaseUrlBuilder;
import com.brabevel.mobile.http.parameter.LetvBaseParameter;

public class UpgradRequest extends YYKClientDynamicRequest<UpgradeInfoBean> {
    private final String TAG="UpgradRequest";
    public   UpgradRequest(Context pContext, TaskCallBack pCallBack) {
        super(pContext, pCallBack);
    }
    @Override
    public YYHttpBaseUrlBuilder getRequestUrl(LetvBaseParameter pRequestData) {
        Logger.i(TAG, "UpgradRequests--");
        return new DynamicUrlBuilder("/user/upgrade",pRequestData);
    }
    @Override
    protected YYBaseBean<UpgradeInfoBean> parse(String pSourceData)throws Exception {
        Logger.i(TAG, "UpgradRequests:" + pSourceData);
        // The anonymous TypeReference subclass keeps the generic argument at runtime, so fastjson
        // builds a real UpgradeInfoBean for the payload instead of a generic JSON map; malformed
        // text throws and leaves through the declared Exception.
        CommonResponse<UpgradeInfoBean> baseBean= JSON.parseObject(pSourceData, new TypeReference<CommonResponse<UpgradeInfoBean>>() {});
        return baseBean;
    }
}
