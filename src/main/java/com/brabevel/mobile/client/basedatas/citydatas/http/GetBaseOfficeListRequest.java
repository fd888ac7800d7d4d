/*
 * Fetches the base office list from the faculty/getBaseFaculty path and caches the raw response
 * text. getRequestUrl hands that path and the request parameters to DynamicUrlBuilder. parse then
 * stores the unparsed body through JsonStrDBLogic under the office base-data type, tagged with the
 * current app version name. No OfficeAllBean is ever built here.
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
 *  科室列表请求
 */
public class GetBaseOfficeListRequest extends YYKClientDynamicRequest<OfficeAllBean> {

    private final String TAG = "GetBaseOfficeListRequest";

    public GetBaseOfficeListRequest(Context context, TaskCallBack taskCallBack) {
        super(context, taskCallBack);
    }

    /**
     * The path is fixed, and each call wraps the given parameter object in a new
     * DynamicUrlBuilder.
     */
    @Override public YYHttpBaseUrlBuilder getRequestUrl(LetvBaseParameter mLetvBaseParameter) {
        return new DynamicUrlBuilder("faculty/getBaseFaculty", mLetvBaseParameter);
    }

    /**
     * serverXml is the raw response body, and the whole body is logged before it is stored.
     */
    @Override protected YYBaseBean<OfficeAllBean> parse(String serverXml) throws Exception {
        Logger.i(TAG, "GetBaseOfficeListRequest:" + serverXml);
        // A body that StringUtils.equalsNull treats as empty is not stored, so whatever was cached
        // earlier under this type stays untouched.
        if(!StringUtils.equalsNull(serverXml)) {
            // The version name is read through the ContextHolder context rather than the context
            // given to the constructor.
            JsonStrDBLogic.insertOrUpdatBean(serverXml, YYConstants.BASE_DATA_TYPE_OFFICE, DeviceUtils.getVersionName(ContextHolder.getContext()));
        }
        // The store call above is the only place the response is kept, because this method hands
        // back no bean.
        return null;
    }
}
