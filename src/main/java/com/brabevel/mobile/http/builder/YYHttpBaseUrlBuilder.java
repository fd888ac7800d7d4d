/*
 * Joins a domain, a path and, for GET, the parameters into one request URL.
 */
package com.brabevel.mobile.http.builder;

import android.net.Uri;

import com.brabevel.mobile.http.parameter.LetvBaseParameter;

import java.util.Map;

/**
 * 请求地址生成基类：type 8194为GET（参数拼在地址后），8193为POST
 */
public class YYHttpBaseUrlBuilder {

	/**
	 * This field is public and mutable; set it before calling buildUrl, since only 8194 adds the
	 * query.
	 */
	public int type = 8194;
	private final String domain;
	private final String path;
	private final LetvBaseParameter parameter;

	public YYHttpBaseUrlBuilder(String domain, String path, LetvBaseParameter parameter) {
		this.domain = domain;
		this.path = path;
		this.parameter = parameter;
	}

	public String getSourceDomain() {
		return domain;
	}

	public LetvBaseParameter buildParameter() {
		return parameter;
	}

	/**
	 * 域名+路径（替换域名中原有路径），GET时附带参数
	 */
	public String buildUrl() {
		StringBuilder query = new StringBuilder();
		if (type == 8194 && parameter != null) {
			// Keys are added unencoded in entrySet order, values are percent-encoded by
			// Uri.encode, and null values become empty. For example, a=1 and b="x y" give
			// "?a=1&b=x%20y".
			for (Map.Entry<String, Object> entry : parameter.entrySet()) {
				Object value = entry.getValue();
				query.append(query.length() == 0 ? "?" : "&").append(entry.getKey()).append("=")
						.append(Uri.encode(value == null ? "" : value.toString()));
			}
		}
		// path() replaces any path already in the domain. The query is appended after building, so
		// it is not encoded a second time.
		return Uri.parse(domain).buildUpon().path(path).build().toString() + query;
	}
}
