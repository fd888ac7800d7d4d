/*
 * Fetches one of two address lists and stores the raw JSON under the code the request was created
 * with. The cityType passed to the constructor drives both steps. buildRequest maps codeOne to the
 * cities path and codeSeven to the registration-area path. parseResponse2 saves any non-blank body
 * under that same code with the app version name, and returns null.
 */
package com.brabevel.mobile.client.basedatas.citydatas.request;

import android.content.Context;

import com.brabevel.mobile.callback.ResultCallback;
import com.brabevel.mobile.client.basedatas.citydatas.beans.AddressAllBean;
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
 * 基础城市地址信息请求
 */
public class CityListRequest extends BaseHttpCallback<AddressAllBean> {

    private final String requestName = "GetCityListRequest";
        /**
         * Set once in the constructor; BaseDataLoader passes codeOne or codeSeven.
         */
        private String cityType;

    /**
     * Constructor
     *
     * @param context        Context
     * @param resultCallback the result callback
     */
    public CityListRequest(Context context, String cityType, ResultCallback resultCallback) {
        super(context, resultCallback);
        this.cityType = cityType;
    }


    @Override
    public BaseRequest buildRequest(YYBaseParameter params) {
        if(AppConstants.codeOne.equals(cityType)) {
            DefaultRequest cityRequest = new DefaultRequest(GlobalHttpPathConfig.PATH_GET_CITIES, params);
            return cityRequest;
        } else if(AppConstants.codeSeven.equals(cityType)) {
            DefaultRequest cityRequest = new DefaultRequest(GlobalHttpPathConfig.PATH_REGIST_AREA, params);
            return cityRequest;
        }
        // Any other code yields null instead of a request object.
        return null;
    }

    @Override
    protected YYBaseBean<AddressAllBean> parseResponse2(String response) {
        Logger.log(requestName, requestName + ":" + response);
        if(!StringUtils.isBlankOrNull(response)) {
            // Saving under cityType keeps the two address lists in separate entries, matching the
            // hasCache(codeOne) and hasCache(codeSeven) checks in BaseDataLoader.
            JsonDataStore.saveJson(response, cityType, DeviceUtils.getVersionName(ContextHolder.getContext()));
        }
        // Callers get null; the stored JSON is the result of this request.
        return null;
    }
}
