package com.brabevel.mobile.client.freeregister.bean;

import com.brabevel.mobile.http.model.YYHttpBaseModel;

/**
 * JSONP answer of an earlier content part: the key the next part carries.
 */
public class FreeRegisterContentKeyBean extends YYHttpBaseModel {

	private String contentKey;

	public String getContentKey() {
		return contentKey;
	}

	public void setContentKey(String contentKey) {
		this.contentKey = contentKey;
	}
}
