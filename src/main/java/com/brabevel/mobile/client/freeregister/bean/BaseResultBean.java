package com.brabevel.mobile.client.freeregister.bean;

import com.brabevel.mobile.http.model.YYHttpBaseModel;

/**
 * Answer of sendAuthCode, registNew, validateLogin and hospOrder. msg is shown to the user.
 */
public class BaseResultBean extends YYHttpBaseModel {

	private boolean hasError;
	private String msg;

	public boolean isHasError() {
		return hasError;
	}

	public void setHasError(boolean hasError) {
		this.hasError = hasError;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}
}
