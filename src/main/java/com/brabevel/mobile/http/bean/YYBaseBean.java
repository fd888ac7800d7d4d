/*
 * Plain bean for the fields that every server response shares, with getters, setters and a success
 * check on status.
 */
package com.brabevel.mobile.http.bean;

/**
 * 服务端返回数据的基类：status为"0"表示成功
 */
public class YYBaseBean<T> {

	private String status;// 状态码
	private String msg;// 提示信息
	private String errorCode;
	private String errorMessage;
	private boolean fromCache;// 是否来自缓存

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public String getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}

	public String getErrorMessage() {
		return errorMessage;
	}

	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}

	public void setFromCache(boolean fromCache) {
		this.fromCache = fromCache;
	}

	public boolean isSuccess() {
		// Putting the literal first means a null status just counts as unsuccessful. Only exactly
		// "0" succeeds, not "00" or " 0".
		return "0".equals(status);
	}

	/**
	 * 数据是否有效，子类可重写
	 */
	public boolean isDataValid() {
		// By default every payload is accepted.
		return true;
	}
}
