package com.brabevel.mobile.callback;

/**
 * 网络异步请求结果回调接口.
 * 
 */
public interface ResultCallback {

	/**
	 * @param status 0成功;1服务器返回错误状态;2请求失败(dataType 258);3网络不可用;4其他错误
	 * @param message 错误信息
	 * @param code 错误码
	 * @param result 网络请求结果,为YYBaseBean或null
	 */
	void callback(int status, String message, String code, Object result);
}
