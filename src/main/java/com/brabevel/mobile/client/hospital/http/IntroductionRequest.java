/*
 * Fetches an introduction text whose endpoint depends on the introType given at construction. The
 * response is parsed with fastjson into a CommonResponse of IntroducationBean, whose setter
 * replaces blank text with a placeholder. The same class therefore serves two endpoints that share
 * one response shape, and only the path differs.
 */
package com.brabevel.mobile.client.hospital.http;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.brabevel.mobile.callback.ResultCallback;
import com.brabevel.mobile.client.hospital.bean.IntroducationBean;
import com.brabevel.mobile.client.http.BaseHttpCallback;
import com.brabevel.mobile.client.http.GlobalHttpPathConfig;
import com.brabevel.mobile.core.log.Logger;
import com.brabevel.mobile.http.bean.YYBaseBean;
import com.brabevel.mobile.http.parameter.YYBaseParameter;
import com.brabevel.mobile.http.request.BaseRequest;
import com.brabevel.mobile.http.request.DefaultRequest;

public class IntroductionRequest extends BaseHttpCallback<IntroducationBean> {

   
    private String tag = "GetIntroductionRequest";
	private String introType;

    public IntroductionRequest(Context context,String introType, final ResultCallback resultCallback) {
        super(context, resultCallback);
        this.introType = introType;
    }

    @Override
    public BaseRequest buildRequest(YYBaseParameter parameter) {
        String postUri = null;
        // "1" selects the hospital-introduction path and "2" the faculty-introduction path.
        // Comparing from the literal side keeps a null introType from throwing.
        if("1".equals(introType)){
        	postUri = GlobalHttpPathConfig.PATH_HOSPITAL_INTRODUCATION;
        	return new DefaultRequest(postUri, parameter);
        }else if("2".equals(introType)){
        	postUri = GlobalHttpPathConfig.PATH_FACULTY_INTRODUCATION;
        	return new DefaultRequest(postUri, parameter);
        }
        
        // Any other value, including null, yields no request object.
        return null;
    }

    @Override
    protected YYBaseBean<IntroducationBean> parseResponse2(String response) {
    	Logger.debug(tag,"GetDiseaseRequest:"+response);
        // The TypeReference subclass keeps the generic response type available at runtime for
        // fastjson.
        return JSON.parseObject(
                response, new IntroductionResponseType(
                this));
    }
}
