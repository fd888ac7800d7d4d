/*
 * Fetches the bookable hospital list from the booking/hospitalList path and caches the response
 * text unparsed. getRequestUrl supplies the fixed path and the request parameters to
 * DynamicUrlBuilder. parse stores the body through JsonStrDBLogic under
 * BASE_DATA_TYPE_REGIST_HOSPITAL, tagged with the app version name, and produces no
 * HospitalAllBean.
 */
package com.brabevel.mobile.client.basedatas.citydatas.http;

import android.content.Context;

import com.brabevel.mobile.async.TaskCallBack;
import com.brabevel.mobile.client.basedatas.jsondatas.db.JsonStrDBLogic;
import com.brabevel.mobile.client.constants.YYConstants;
import com.brabevel.mobile.client.finddoctor.bean.HospitalAllBean;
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
 * 获取预约医院列表请求
 */
public class GetRegistHospitalListRequest extends YYKClientDynamicRequest<HospitalAllBean> {

    private final String TAG = "GetDoctorLevelListRequest";

    public GetRegistHospitalListRequest(Context context, TaskCallBack taskCallBack) {
        super(context, taskCallBack);
    }

    @Override public YYHttpBaseUrlBuilder getRequestUrl(LetvBaseParameter mLetvBaseParameter) {
        // Each call creates a fresh builder around the same path and the given parameter object.
        return new DynamicUrlBuilder("booking/hospitalList", mLetvBaseParameter);
    }

    @Override protected YYBaseBean<HospitalAllBean> parse(String serverXml) throws Exception {
        Logger.i(TAG, "GetDoctorLevelListRequest:" + serverXml);
        // A body that StringUtils.equalsNull reports as empty is not stored, and any previous
        // entry for this type stays.
        if(!StringUtils.equalsNull(serverXml)) {
            // The version name is taken through the ContextHolder context instead of the context
            // passed to the constructor.
            JsonStrDBLogic.insertOrUpdatBean(serverXml, YYConstants.BASE_DATA_TYPE_REGIST_HOSPITAL, DeviceUtils.getVersionName(ContextHolder.getContext()));
        }
        // Callers get no bean back, because the stored text is the only result of this request.
        return null;
    }
}
