/*
 * Defines one request class for two kinds of introduction, chosen by the type string passed to the
 * constructor. getRequestUrl picks the hospital or the faculty introduction path from that string.
 * parse reads either answer as a CommonResponse holding one IntroducationBean.
 */
package com.brabevel.mobile.client.hospital.http;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.brabevel.mobile.async.TaskCallBack;
import com.brabevel.mobile.client.hospital.bean.IntroducationBean;
import com.brabevel.mobile.client.http.GlobalHttpPathConfig;
import com.brabevel.mobile.client.http.YYKClientDynamicRequest;
import com.brabevel.mobile.core.log.Logger;
import com.brabevel.mobile.http.bean.CommonResponse;
import com.brabevel.mobile.http.bean.YYBaseBean;
import com.brabevel.mobile.http.builder.DynamicUrlBuilder;
import com.brabevel.mobile.http.builder.YYHttpBaseUrlBuilder;
import com.brabevel.mobile.http.parameter.LetvBaseParameter;

public class GetIntroductionRequest extends YYKClientDynamicRequest<IntroducationBean> {
    private String TAG = "GetIntroductionRequest";
    // "1": 医院简介, "2": 科室简介
    private String mType;

    /**
     * The type stays fixed for the life of the object, so switching between hospital and faculty
     * needs a new request.
     */
    public GetIntroductionRequest(Context context, String type, TaskCallBack callback) {
        super(context, callback);
        this.mType = type;
    }

    @Override
    public YYHttpBaseUrlBuilder getRequestUrl(LetvBaseParameter parameter) {
        // Writing the literal first means a null mType does not throw; it simply matches neither
        // branch.
        if ("1".equals(mType)) {
            return new DynamicUrlBuilder(GlobalHttpPathConfig.PATH_HOSPITAL_INTRODUCATION, parameter);
        } else if ("2".equals(mType)) {
            return new DynamicUrlBuilder(GlobalHttpPathConfig.PATH_FACULTY_INTRODUCATION, parameter);
        }
        // Any type other than "1" or "2", for example "3" or null, returns a null builder.
        return null;
    }

    @Override
    protected YYBaseBean<IntroducationBean> parse(String str) throws Exception {
        Logger.i(TAG, "GetDiseaseRequest:" + str);
        CommonResponse<IntroducationBean> beans = JSON.parseObject(str, new TypeReference<CommonResponse<IntroducationBean>>(){});
        return beans;
    }

}
