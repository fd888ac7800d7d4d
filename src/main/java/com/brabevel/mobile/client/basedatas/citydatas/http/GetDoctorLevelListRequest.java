/*
 * Fetches the doctor level list from the doctor/level path and caches the response body unparsed.
 * getRequestUrl combines the fixed path with the supplied parameters. parse writes the text
 * through JsonStrDBLogic under the doctor-level base-data type, together with the app version
 * name, and returns no LevelBean.
 */
package com.brabevel.mobile.client.basedatas.citydatas.http;

import android.content.Context;

import com.brabevel.mobile.async.TaskCallBack;
import com.brabevel.mobile.client.basedatas.citydatas.beans.LevelBean;
import com.brabevel.mobile.client.basedatas.jsondatas.db.JsonStrDBLogic;
import com.brabevel.mobile.client.constants.YYConstants;
import com.brabevel.mobile.client.http.YYKClientDynamicRequest;
import com.brabevel.mobile.core.log.Logger;
import com.brabevel.mobile.core.util.ContextHolder;
import com.brabevel.mobile.core.util.StringUtils;
import com.brabevel.mobile.core.utils.DeviceUtils;
import com.brabevel.mobile.http.bean.YYBaseBean;
import com.brabevel.mobile.http.builder.DynamicUrlBuilder;
import com.brabevel.mobile.http.builder.YYHttpBaseUrlBuilder;
import com.brabevel.mobile.http.parameter.LetvBaseParameter;

/**
 *  获取医生等级列表
 */
public class GetDoctorLevelListRequest extends YYKClientDynamicRequest<LevelBean> {

    private final String TAG = "GetDoctorLevelListRequest";

    public GetDoctorLevelListRequest(Context context, TaskCallBack taskCallBack) {
        super(context, taskCallBack);
    }

    @Override public YYHttpBaseUrlBuilder getRequestUrl(LetvBaseParameter mLetvBaseParameter) {
        // Every instance targets the same path, and only the parameter object varies between
        // calls.
        return new DynamicUrlBuilder("doctor/level", mLetvBaseParameter);
    }

    @Override protected YYBaseBean<LevelBean> parse(String serverXml) throws Exception {
        Logger.i(TAG, "GetDoctorLevelListRequest:" + serverXml);
        // The store step is skipped for a body that StringUtils.equalsNull reports as empty, which
        // leaves any earlier cached copy in place.
        if(!StringUtils.equalsNull(serverXml)) {
            // The type key is fixed to BASE_DATA_TYPE_DOCTOR_LEVEL, so repeated fetches all land
            // on one key.
            JsonStrDBLogic.insertOrUpdatBean(serverXml, YYConstants.BASE_DATA_TYPE_DOCTOR_LEVEL, DeviceUtils.getVersionName(ContextHolder.getContext()));
        }
        // The caller receives no parsed result, because the body only survives through the store
        // call.
        return null;
    }
}
