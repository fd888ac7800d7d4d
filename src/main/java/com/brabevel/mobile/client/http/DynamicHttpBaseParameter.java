/*
 * Builds the final request parameters for dynamic requests. Subclasses put their fields into this
 * map first. copy() then adds the login token, wraps the map as "body" beside a shared "head" of
 * app and device fields, serializes both to JSON and stores the result under "content". Two
 * AppConstants flags choose the encoding: flagVisible AES-encrypts the body JSON with
 * checksumSeed, and flagEnabled clears the other entries and Base64-encodes the whole content.
 * build(), combineParams() and combineParamsInJson() all go through copy().
 */
package com.brabevel.mobile.client.http;

import com.alibaba.fastjson.JSON;
import com.brabevel.mobile.client.config.AppConfig;
import com.brabevel.mobile.client.config2.AppConstants;
import com.brabevel.mobile.client.mypage.login.LoginModel;
import com.brabevel.mobile.client.dialog.ChannelUtils;
import com.brabevel.mobile.core.log.Logger;
import com.brabevel.mobile.core.util.ContextHolder;
import com.brabevel.mobile.core.utils.DeviceUtils;
import com.brabevel.mobile.core.util.StringUtils;
import com.brabevel.mobile.core.utils.AESUtils;
import com.brabevel.mobile.http.parameter.LetvBaseParameter;
import com.brabevel.mobile.http.parameter.YYBaseParameter;

import java.util.HashMap;

public class DynamicHttpBaseParameter extends YYBaseParameter {

	private static final long serialVersionUID = -6696431583924895751L;

    /**
     * Filled once by the static block when the class loads, so every instance shares the same
     * head, captured at that moment.
     */
    private static HashMap<String,Object> headParams =new HashMap<String, Object> ();

    private static String  appId=AppConfig.getAppId();
    private static String appName =AppConfig.getAppName();
    private static String clientType=AppConfig.getClientType();
    /**
     * Static initializers run at class load, so ContextHolder must already hold a context before
     * the first use of this class.
     */
    private static String channelId =ChannelUtils.getMetaData(ContextHolder.getContext(),"UMENG_CHANNEL");
    private static String version =DeviceUtils.getVersionName(ContextHolder.getContext());
    private static String devId=DeviceUtils.getDeviceId();
    private static String terminalBrand=DeviceUtils.getDeviceBrand();
    private static String terminalModel=	DeviceUtils.getDeviceModel();
    private static String systemVersion=DeviceUtils.getOsVersion();
    static{
    	headParams.put("appId", appId);
        headParams.put("appName", appName);
        headParams.put("clientType", clientType);
        headParams.put("channelId", channelId);
        headParams.put("version", version);
        headParams.put("devId", devId);
        
        headParams.put("terminalBrand", terminalBrand);
        headParams.put("terminalModel", terminalModel);
        headParams.put("systemVersion", systemVersion);
    }
    
    @Override
    public YYBaseParameter copy() {
        // The token is added first so that it ends up inside the serialized body.
        putToken();
        HashMap<String, Object> contentParams = new HashMap<String, Object>();
        contentParams.put("head", headParams);
        if(AppConstants.flagVisible){
        	 String bodyJson = AESUtils.aesEncryptParams(JSON.toJSONString(this), AppConstants.checksumSeed);
        	 contentParams.put("body", bodyJson);
        }else{
        	 // Without encryption, the map itself is nested as the body and is serialized together
        	 // with the head on the next line.
        	 contentParams.put("body", this);
        }
        String contentJson =JSON.toJSONString(contentParams);
        // the content carries the login token, so only its size is logged
        Logger.debug("YYHttp","paramsJson length:"+contentJson.length());
        if(!StringUtils.isBlankOrNull(contentJson)){
        	if(AppConstants.flagEnabled){
				// Only the encoded content is sent. The token and fields are removed as separate
				// entries but remain inside that content.
				this.clear();
				contentJson = AESUtils.base64Encode(contentJson);
        	}
		}
        // When flagEnabled is off, the content sits beside the original fields and the token in
        // the same map.
        this.put("content",contentJson);
        return this;
    }

    public YYBaseParameter putToken() {
        this.put("token", LoginModel.getToken());
        return this;
    }

    public YYBaseParameter build() {
        return copy();
    }

    public YYBaseParameter combineParams() {
        return copy();
    }

    // 动态请求(LetvHttpDynamicRequest)使用的参数
    public LetvBaseParameter combineParamsInJson() {
        // The anonymous LetvBaseParameter returns itself from both combine methods, so the
        // already-wrapped content is not wrapped a second time.
        LetvBaseParameter params = new LetvBaseParameter() {
            @Override
            public LetvBaseParameter combineParamsInJson() {
                return this;
            }

            @Override
            public LetvBaseParameter combineParams() {
                return this;
            }
        };
        // putAll copies the entries of the map that copy() returns, which holds at least
        // "content".
        params.putAll(copy());
        return params;
    }
}
