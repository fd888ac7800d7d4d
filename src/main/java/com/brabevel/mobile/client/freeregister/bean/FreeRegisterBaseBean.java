package com.brabevel.mobile.client.freeregister.bean;

import com.brabevel.mobile.http.model.YYHttpBaseModel;

/**
 * JSONP answer of the last content part: result holds the answer as a JSON string.
 */
public class FreeRegisterBaseBean extends YYHttpBaseModel {

	private String result;

	public String getResult() {
		return result;
	}

	public void setResult(String result) {
		this.result = result;
	}
}
