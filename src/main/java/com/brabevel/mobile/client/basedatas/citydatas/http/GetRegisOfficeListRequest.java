/*
 * Fetches the bookable office list from the booking/facultyList path and caches the raw response.
 * GetRegistOfficeRequest calls the same path but parses the body instead. This class writes the
 * unparsed text through JsonStrDBLogic under BASE_DATA_TYPE_REGIST_OFFICE, with the app version
 * name, and builds no OfficeAllBean.
 */
package com.brabevel.mobile.client.basedatas.citydatas.http;

import android.content.Context;

import com.brabevel.mobile.async.TaskCallBack;
import com.brabevel.mobile.client.basedatas.jsondatas.db.JsonStrDBLogic;
import com.brabevel.mobile.client.constants.YYConstants;
import com.brabevel.mobile.client.finddoctor.bean.OfficeAllBean;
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
 * 获取预约科室列表请求
 */
public class GetRegisOfficeListRequest extends YYKClientDynamicRequest<OfficeAllBean> {

    private final String TAG = "GetRegisOfficeListRequest";

    public GetRegisOfficeListRequest(Context context, TaskCallBack taskCallBack) {
        super(context, taskCallBack);
    }

    @Override public YYHttpBaseUrlBuilder getRequestUrl(LetvBaseParameter mLetvBaseParameter) {
        // The path is fixed, and only the parameter object differs from one call to the next.
        return new DynamicUrlBuilder("booking/facultyList", mLetvBaseParameter);
    }

    @Override protected YYBaseBean<OfficeAllBean> parse(String serverXml) throws Exception {
        Logger.i(TAG, "GetDoctorLevelListRequest:" + serverXml);
        // Storing is skipped when StringUtils.equalsNull treats the body as empty, so the earlier
        // cached entry for this type remains.
        if(!StringUtils.equalsNull(serverXml)) {
            // The version name is read through ContextHolder rather than the constructor's
            // context.
            JsonStrDBLogic.insertOrUpdatBean(serverXml, YYConstants.BASE_DATA_TYPE_REGIST_OFFICE, DeviceUtils.getVersionName(ContextHolder.getContext()));
        }
        // The body survives only through the store call above, because nothing is returned to the
        // caller.
        return null;
    }
}
