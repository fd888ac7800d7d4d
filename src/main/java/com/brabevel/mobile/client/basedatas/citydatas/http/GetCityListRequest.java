/*
 * Fetches either the address list or the bookable-area list, choosing the server path from the
 * area type given at construction, and caches the raw response. The one mAreaType string both
 * picks the path in getRequestUrl and becomes the type key that parse passes to JsonStrDBLogic.
 * Because of this, each cached body sits under the same type that chose its request. Nothing is
 * parsed into an AddressAllBean.
 */
package com.brabevel.mobile.client.basedatas.citydatas.http;

import android.content.Context;

import com.brabevel.mobile.async.TaskCallBack;
import com.brabevel.mobile.client.basedatas.citydatas.beans.AddressAllBean;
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
 * 国家、省、市、区的列表请求
 */
public class GetCityListRequest extends YYKClientDynamicRequest<AddressAllBean> {

    private final String TAG = "GetCityListRequest";
    /**
     * This is set once in the constructor, and only BASE_DATA_TYPE_ADDRESS or
     * BASE_DATA_TYPE_REGIST_AREA yield a URL.
     */
    private String mAreaType;

    public GetCityListRequest(Context context, String areaType, TaskCallBack taskCallBack) {
        super(context, taskCallBack);
        mAreaType = areaType;
    }

    @Override public YYHttpBaseUrlBuilder getRequestUrl(LetvBaseParameter mLetvBaseParameter) {
        // The constant is the receiver of equals, so a null mAreaType falls through both checks
        // instead of throwing.
        if (YYConstants.BASE_DATA_TYPE_ADDRESS.equals(mAreaType)) {
            return new DynamicUrlBuilder("area/provice", mLetvBaseParameter);
        } else if (YYConstants.BASE_DATA_TYPE_REGIST_AREA.equals(mAreaType)) {
            return new DynamicUrlBuilder("area/getBookingCity", mLetvBaseParameter);
        }
        // Any other area type, null included, gets no URL builder.
        return null;
    }

    @Override protected YYBaseBean<AddressAllBean> parse(String serverXml) throws Exception {
        Logger.i(TAG, "GetCityListRequest:" + serverXml);
        if(!StringUtils.equalsNull(serverXml)) {
            // The key is mAreaType itself, so a request built with BASE_DATA_TYPE_ADDRESS stores
            // its area/provice body under that same constant.
            JsonStrDBLogic.insertOrUpdatBean(serverXml, mAreaType, DeviceUtils.getVersionName(ContextHolder.getContext()));
        }
        return null;
    }
}
