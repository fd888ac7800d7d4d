/*
 * Fetches the doctor level list and stores the raw JSON instead of returning a parsed bean.
 * buildRequest targets the doctor-level path. parseResponse2 logs the body, saves a non-blank body
 * under codeFour with the app version name, and returns null.
 */
package com.brabevel.mobile.client.basedatas.citydatas.request;

import android.content.Context;

import com.brabevel.mobile.callback.ResultCallback;
import com.brabevel.mobile.client.basedatas.citydatas.beans.LevelBean;
import com.brabevel.mobile.client.basedatas.jsondatas.cache.JsonDataStore;
import com.brabevel.mobile.client.config2.AppConstants;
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
 * 医生级别数据请求
 */
public class DoctorLevelListRequest extends BaseHttpCallback<LevelBean> {

    /**
     * Used both as the log tag and as the prefix of the logged message.
     */
    private final String requestName = "GetDoctorLevelListRequest";


    /**
     * Constructor
     *
     * @param context        Context
     * @param resultCallback the result callback
     */
    public DoctorLevelListRequest(Context context, ResultCallback resultCallback) {
        super(context, resultCallback);
    }


    @Override
    public BaseRequest buildRequest(YYBaseParameter params) {
        DefaultRequest doctorLevelRequest = new DefaultRequest(GlobalHttpPathConfig.PATH_GET_DOCTOR_LEVEL_LIST, params);
        return doctorLevelRequest;
    }

    @Override
    protected YYBaseBean<LevelBean> parseResponse2(String response) {
        Logger.log(requestName, requestName + ":" + response);
        // codeFour is the key BaseDataLoader checks before re-requesting doctor levels; a blank or
        // null body writes nothing, so the type stays uncached and is requested again.
        if(!StringUtils.isBlankOrNull(response)) {
            JsonDataStore.saveJson(response, AppConstants.codeFour, DeviceUtils.getVersionName(ContextHolder.getContext()));
        }
        // Callers get null; the saved JSON is the only result.
        return null;
    }
}
