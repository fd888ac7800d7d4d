/*
 * Base for requests: it holds the target url and path, a fixed method code (8194 GET, 8193 POST),
 * and a cancel flag.
 */
package com.brabevel.mobile.http.request;

/**
 * @ClassName: BaseRequest
 * @Description: 数据请求基础基类
 *
 */
public abstract class BaseRequest {
	private boolean canceled = false;
	public String url;// 请求的地址
	public String path;// 请求路径
	public final int requestMethod;// 8194 GET, 8193 POST
	/**
	 * Keeps the constructor's url even if the public url field is reassigned later.
	 */
	private final String originalUrl;  
	 
	public BaseRequest(String url, String path, int requestMethod) { 
		this.url = url;
		this.path = path;
		this.requestMethod = requestMethod; //请求方式
		this.originalUrl = url; //源地址
	}
	
	public void setCanceled(boolean canceled) {
		this.canceled = canceled;
	}

	public abstract StringBuilder buildQueryString();

	public abstract String getUrl();

	public String getOriginalUrl() {
		return originalUrl;
	}

	public boolean isCanceled() {
		return canceled;
	}
	 
}
