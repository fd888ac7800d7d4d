/*
 * Fetches the base office list and stores the raw JSON instead of returning a parsed bean.
 * buildRequest points the request at the office-list path, and parseResponse2 logs the body. It
 * then saves any non-blank body under codeTwo together with the app version name, and returns
 * null.
 */
package com.brabevel.mobile.client.basedatas.citydatas.request;

import android.content.Context;

import com.brabevel.mobile.callback.ResultCallback;
import com.brabevel.mobile.client.config2.AppConstants;
import com.brabevel.mobile.client.finddoctor.bean.OfficeAllBean;
import com.brabevel.mobile.client.basedatas.jsondatas.cache.JsonDataStore;
import com.brabevel.mobile.client.http.BaseHttpCallback;
import com.brabevel.mobile.client.http.GlobalHttpPathConfig;
import com.brabevel.mobile.core.log.Logger;
import com.brabevel.mobile.core.util.ContextHolder;
import com.brabevel.mobile.core.utils.DeviceUtils;
import com.brabevel.mobile.core.util.StringUtils;
import com.brabevel.mobile.http.bean.YYBaseBean;
import com.brabevel.mobile.http.parameter.YYBaseParameter;
import com.brabevel.mobile.http.request.BaseRequest;
import com.brabevel.mobile.http.request.DefaultRequest;

/**
 * 科室信息请求
 */
public class BaseOfficeListRequest extends BaseHttpCallback<OfficeAllBean> {

    /**
     * Used both as the log tag and as the prefix of the logged message.
     */
    private final String requestName = "GetBaseOfficeListRequest";

    /**
     * Constructor
     * @param context   Context
     * @param resultCallback the result callback
     */
    public BaseOfficeListRequest(Context context, ResultCallback resultCallback) {
        super(context, resultCallback);
    }


    @Override
    public BaseRequest buildRequest(YYBaseParameter params) {
        DefaultRequest officeListRequest = new DefaultRequest(GlobalHttpPathConfig.PATH_GET_OFFICE_LIST, params);
        return officeListRequest;
    }

    @Override
    protected YYBaseBean<OfficeAllBean> parseResponse2(String response) {
        Logger.log(requestName, requestName + ":" + response);
        // A blank or null body writes nothing under codeTwo, so BaseDataLoader's hasCache check
        // still sees the office list as missing and requests it again.
        if(!StringUtils.isBlankOrNull(response)) {
            JsonDataStore.saveJson(response, AppConstants.codeTwo, DeviceUtils.getVersionName(ContextHolder.getContext()));
        }
        // No typed bean is built; callers get null and the stored JSON is the only output.
        return null;
    }
}
