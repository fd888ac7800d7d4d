/*
 * Adds a data payload of type T to the status and message fields of the base response.
 */
package com.brabevel.mobile.http.bean;

/**
 * 通用返回：{"status","msg","data"}
 */
public class CommonResponse<T> extends YYBaseBean {

	private T data;

	public T getData() {
		return data;
	}

	public void setData(T data) {
		this.data = data;
	}
}
