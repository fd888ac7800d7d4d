/*
 * Fetches the bookable office list from booking/facultyList, which is the same path
 * GetRegisOfficeListRequest uses. Instead of caching the text, this class parses it with fastjson
 * into a typed response object. parse returns that CommonResponse wrapping an OfficeAllBean, so
 * the caller receives the data directly and nothing is written to JsonStrDBLogic.
 */
package com.brabevel.mobile.client.basedatas.citydatas.http;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.brabevel.mobile.async.TaskCallBack;
import com.brabevel.mobile.client.finddoctor.bean.OfficeAllBean;
import com.brabevel.mobile.client.http.YYKClientDynamicRequest;
import com.brabevel.mobile.core.log.Logger;
import com.brabevel.mobile.http.bean.CommonResponse;
import com.brabevel.mobile.http.bean.YYBaseBean;
import com.brabevel.mobile.http.builder.DynamicUrlBuilder;
import com.brabevel.mobile.http.builder.YYHttpBaseUrlBuilder;
import com.brabevel.mobile.http.parameter.LetvBaseParameter;

/**
 * 预约科室列表请求
 */
public class GetRegistOfficeRequest extends YYKClientDynamicRequest<OfficeAllBean> {

    private String TAG = "GetDiseaseRequest";

    public GetRegistOfficeRequest(Context context, TaskCallBack taskCallBack) {
        super(context, taskCallBack);
    }

    @Override public YYHttpBaseUrlBuilder getRequestUrl(LetvBaseParameter mLetvBaseParameter) {
        // This path is identical to the one in GetRegisOfficeListRequest, and only the handling of
        // the response differs.
        return new DynamicUrlBuilder("booking/facultyList", mLetvBaseParameter);
    }

    @Override protected YYBaseBean<OfficeAllBean> parse(String serverXml) throws Exception {
        // The full raw body is logged before parsing, so it appears in the log even when parsing
        // then fails.
        Logger.i(TAG, "GetDiseaseRequest:" + serverXml);
        // The anonymous TypeReference subclass keeps the full generic type at runtime, which lets
        // fastjson build the inner data as OfficeAllBean rather than as an untyped map. Malformed
        // JSON throws a fastjson exception, which leaves through the method's throws clause.
        CommonResponse<OfficeAllBean> response
            = JSON.parseObject(serverXml,
            new TypeReference<CommonResponse<OfficeAllBean>>() {});
        return response;
    }
}
