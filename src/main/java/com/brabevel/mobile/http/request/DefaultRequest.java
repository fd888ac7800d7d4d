/*
 * Builds a parameterized GET request against the base URL from HttpConfig, so callers supply only
 * the path and parameters.
 */
package com.brabevel.mobile.http.request;

import com.brabevel.mobile.http.HttpConfig;
import com.brabevel.mobile.http.parameter.YYBaseParameter;

/**
 * @ClassName: DefaultRequest
 * @Description: 请求
 */
public class DefaultRequest extends ParamRequest {


	/**
	 * 使用默认的请求地址
	 */
	public DefaultRequest(String path,
			YYBaseParameter parameters) {
		super(HttpConfig.getBaseUrl(), path, parameters);
	}
	
}
