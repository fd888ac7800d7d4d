package com.brabevel.mobile.http.fetcher;

import com.brabevel.mobile.http.YYHttpHandler;
import com.brabevel.mobile.http.HttpCacheUtils;
import com.brabevel.mobile.http.bean.YYDataHull;
import com.brabevel.mobile.http.request.BaseRequest;

import java.io.IOException;
import java.net.Proxy;
import java.util.HashMap;

/**
 * @ClassName: HttpFetcher 请求方法抽离
 *
 */
public class HttpFetcher extends YYHttpHandler {

	/**
	 * GET 请求
	 * @param request
	 * @param proxy  代理
	 * @param connectTimeout  连接超时
	 * @param readTimeout 读取超时
	 * @param gzipEnable 支持压缩
	 * @param headers
	 * @param postBody
	 * @see YYDataHull
	 */
	private YYDataHull fetchGet(BaseRequest request, Proxy proxy, int connectTimeout,
			 int readTimeout, boolean gzipEnable, HashMap<String, String> headers,
			 String postBody) {
		// On success dataType stays 0, which matches none of the DataType codes.
		YYDataHull hull = new YYDataHull();
		try {
			String curl = request.getUrl();
			hull.sourceData = doGet(curl, proxy, connectTimeout, readTimeout, gzipEnable, headers, postBody);
			// requestUrl is set only after doGet returns. On IOException it stays null and
			// dataType is CONNECTION_FAIL.
			hull.requestUrl = curl;
		} catch (IOException e) {
			e.printStackTrace();
			hull.dataType = YYDataHull.DataType.CONNECTION_FAIL;//连接失败
			HttpCacheUtils.log("connected is fail");
		}
		return hull;
 	}
	
	
	/**
	 * POST 请求
	 * @param request
	 * @param proxy  代理
	 * @param connectTimeout  连接超时
	 * @param readTimeout 读取超时
	 * @param gzipEnable 支持压缩
	 * @param headers
	 * @param postBody
	 * @see YYDataHull
	 */
	private YYDataHull fetchPost(BaseRequest request, Proxy proxy, int connectTimeout,
			 int readTimeout, boolean gzipEnable, HashMap<String, String> headers,
			 String postBody) {
		YYDataHull hull = new YYDataHull(); 
		try {
			 
			// For POST, the encoded parameters are passed separately from postBody. The URL
			// carries no query because ParamRequest appends it only for GET.
			hull.sourceData = doPost(request.getUrl(), request.buildQueryString().toString(), proxy, connectTimeout, readTimeout, gzipEnable, headers, postBody);
			
		} catch (IOException e) {
			e.printStackTrace();
			// requestUrl is never filled on the POST path.
			hull.dataType = YYDataHull.DataType.CONNECTION_FAIL;//连接失败
			HttpCacheUtils.log("connected is fail");
		}
		return hull;

	}
	
	/**
	 * 网络请求总方法
	 * @param request
	 * @param proxy
	 * @param connectTimeout
	 * @param readTimeout
	 * @param gzipEnable
	 * @param headers
	 * @param postBody
	 * @return YYDataHull
	 */
	public YYDataHull fetch(BaseRequest request, Proxy proxy, int connectTimeout,
			 int readTimeout, boolean gzipEnable, HashMap<String, String> headers,
			 String postBody) {
		YYDataHull dataHull = null;
		// A null request or an unknown method yields a hull with only dataType set, so fetch never
		// returns null.
		if (request == null) {
			dataHull = new YYDataHull();
			dataHull.dataType = YYDataHull.DataType.PARAMS_IS_NULL;
			HttpCacheUtils.log("Parameter is null");
		} else if (request.requestMethod == 8194) {// GET
			dataHull = fetchGet(request, proxy, connectTimeout, readTimeout, gzipEnable, headers, postBody);
			// requestType is recorded only for GET and POST.
			dataHull.requestType = request.requestMethod;
		} else if (request.requestMethod == 8193) {// POST
			dataHull = fetchPost(request, proxy, connectTimeout, readTimeout, gzipEnable, headers, postBody);
			dataHull.requestType = request.requestMethod;
		} else {
			dataHull = new YYDataHull();
			dataHull.dataType = YYDataHull.DataType.REQUESTMETHOD_IS_ERR;
			HttpCacheUtils.log("RequestMethod is error");
		}
		return dataHull;
	}
}
