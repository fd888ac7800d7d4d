/*
 * Turns a parameter map into a URL-encoded query string and joins it to the base url and path.
 * getUrl rebuilds the query on every call from the current fields, and the constructor always sets
 * GET, so a non-empty query is always appended.
 */
package com.brabevel.mobile.http.request;

import android.net.Uri;
import android.text.TextUtils;

import com.brabevel.mobile.http.parameter.YYBaseParameter;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.Map;

/**
 * @ClassName: ParamRequest
 * @Description: url 拼接 参数获取
 */
public abstract class ParamRequest extends BaseRequest {

	public final YYBaseParameter parameters;

	public ParamRequest(String baseUrl, 
			String path, YYBaseParameter params) {
		super(baseUrl, path, 8194);// GET
		this.parameters = params;
	}


	@Override
	public StringBuilder buildQueryString() {
		StringBuilder builder = new StringBuilder();
		if (parameters != null && !parameters.isEmpty()) {
			for (Iterator<Map.Entry<String, Object>> it = parameters
					.entrySet().iterator(); it.hasNext();) {
				try {
					Map.Entry<String, Object> entity = it.next();
					Object key = entity.getKey();
					Object value = entity.getValue();
					// A null value becomes empty, so {a=null} yields "a="; keys are not encoded,
					// while values are UTF-8 URL-encoded, so "x y" becomes "x+y".
					value = value == null ? "" : value;
					builder.append(key.toString());
					builder.append("=");
					if (value != null) {
						builder.append(URLEncoder.encode(value.toString(), "UTF-8"));
					}
					// Separators go only between entries, so {a=1, b=2} gives "a=1&b=2" in the
					// map's iteration order.
					if (it.hasNext()) {
						builder.append("&");
					}
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				} 
			}
		}
		return builder;
	}
	  

	/**
	 * 拼接请求地址，GET 请求附带参数
	 * @param baseUrl 
	 * @param path 请求路径
	 * @param queryString 参数
	 * @param requestMethod 
	 * @return String 
	 */
	private String buildUrl(String baseUrl, String path,
			String queryString, int requestMethod) {
		// Without a base url the result is null.
		if (TextUtils.isEmpty(baseUrl)) {
			return null;
		}
		Uri.Builder uri = Uri.parse(baseUrl).buildUpon();
		if (TextUtils.isEmpty(path)) {
			return uri.build().toString();
		}
		// A trailing "?" is dropped so that appending "?" plus the query does not produce "??".
		String newPath = path.endsWith("?") ? path.substring(0, path.length() - 1)
				: path;
		// Replaces any path already present in baseUrl.
		uri.path(newPath);
		if (requestMethod == 8194
				&& !TextUtils.isEmpty(queryString)) {
			return uri.build().toString() + "?" + queryString;
		}
		String curl = uri.build().toString();
		return curl;
	}

	 
	@Override
	public String getUrl() {
		return buildUrl(url, path, buildQueryString().toString(), requestMethod);
	}


	  
}
