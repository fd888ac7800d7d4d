/*
 * Fetches the hospital level list from the hospital/level path and caches the raw text. It shares
 * its LevelBean type parameter with the doctor level request. The two stay separate in the cache
 * because parse stores under BASE_DATA_TYPE_HOSPITAL_LEVEL, with the app version name attached,
 * rather than under the doctor-level key.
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
 * 获取医院等级列表
 */
public class GetHospitalLevelListRequest extends YYKClientDynamicRequest<LevelBean> {

    private final String TAG = "GetHospitalLevelListRequest";

    public GetHospitalLevelListRequest(Context context, TaskCallBack taskCallBack) {
        super(context, taskCallBack);
    }

    @Override public YYHttpBaseUrlBuilder getRequestUrl(LetvBaseParameter mLetvBaseParameter) {
        // A new builder is made on each call from the fixed path and the given parameters.
        return new DynamicUrlBuilder("hospital/level", mLetvBaseParameter);
    }

    @Override protected YYBaseBean<LevelBean> parse(String serverXml) throws Exception {
        Logger.i(TAG, "GetHospitalLevelListRequest:" + serverXml);
        // An empty body, as judged by StringUtils.equalsNull, is logged but not written.
        if(!StringUtils.equalsNull(serverXml)) {
            // The version name comes from the ContextHolder context, not from the context passed
            // to the constructor.
            JsonStrDBLogic.insertOrUpdatBean(serverXml, YYConstants.BASE_DATA_TYPE_HOSPITAL_LEVEL, DeviceUtils.getVersionName(ContextHolder.getContext()));
        }
        // The method returns no bean, so the cached text is the only product of this request.
        return null;
    }
}
