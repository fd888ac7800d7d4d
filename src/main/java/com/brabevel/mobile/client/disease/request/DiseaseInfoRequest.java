/*
 * Sends a request to a caller-chosen path and parses the reply with a caller-chosen TypeReference.
 * One class can therefore serve several endpoints: buildRequest uses path, and parseResponse2 uses
 * typeRef. Both come from the constructor and never change afterwards.
 */
package com.brabevel.mobile.client.disease.request;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.brabevel.mobile.callback.ResultCallback;
import com.brabevel.mobile.client.http.BaseHttpCallback;
import com.brabevel.mobile.core.log.Logger;
import com.brabevel.mobile.http.bean.YYBaseBean;
import com.brabevel.mobile.http.model.YYHttpBaseModel;
import com.brabevel.mobile.http.parameter.YYBaseParameter;
import com.brabevel.mobile.http.request.BaseRequest;
import com.brabevel.mobile.http.request.DefaultRequest;

/**
 * 疾病百科按路径取数据：疾病首页、疾病标签内容、药品详情各栏目，按给定类型解析
 */
public class DiseaseInfoRequest extends BaseHttpCallback<YYHttpBaseModel> {
    private final String path;
    /**
     * Decides whether the reply is parsed as a single-object or a list response. It has to match
     * the JSON shape that path returns.
     */
    private final TypeReference<? extends YYBaseBean> typeRef;

    public DiseaseInfoRequest(Context context, ResultCallback callback, String path, TypeReference<? extends YYBaseBean> typeRef) {
        super(context, callback);
        this.path = path;
        this.typeRef = typeRef;
    }

    @Override
    public BaseRequest buildRequest(YYBaseParameter parameter) {
        return new DefaultRequest(path, parameter);
    }

    @Override
    protected YYBaseBean<YYHttpBaseModel> parseResponse2(String response) {
        // Logs the path together with the full raw response body.
        Logger.log("DiseaseInfoRequest", path + ":" + response);
        // Returns whatever type typeRef names; the wildcard types mean the compiler does not check
        // it against YYBaseBean<YYHttpBaseModel>.
        return JSON.parseObject(response, typeRef);
    }
}
