/*
 * Builds URLs on the dynamic domain, which is read from HttpConfig once, when the builder is
 * created.
 */
package com.brabevel.mobile.http.builder;

import com.brabevel.mobile.http.HttpConfig;
import com.brabevel.mobile.http.parameter.LetvBaseParameter;

/**
 * 动态接口地址：使用动态接口域名
 */
public class DynamicUrlBuilder extends YYHttpBaseUrlBuilder {

	public DynamicUrlBuilder(String path, LetvBaseParameter parameter) {
		super(HttpConfig.getBaseUrl(), path, parameter);
	}
}
