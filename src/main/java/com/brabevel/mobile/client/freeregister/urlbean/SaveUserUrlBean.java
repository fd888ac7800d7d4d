/*
 * Carries two text values, source and thirdPartyId, set by its only constructor and replaceable
 * through setters; it extends YYHttpBaseModel and is Serializable.
 */
package com.brabevel.mobile.client.freeregister.urlbean;

import com.brabevel.mobile.http.model.YYHttpBaseModel;

import java.io.Serializable;

public class SaveUserUrlBean extends YYHttpBaseModel implements Serializable{

	private static final long serialVersionUID = 6033677587668222518L;
	
	/**
	 * Assigns fields that are declared below it, which Java allows because field declarations are
	 * class-wide regardless of their position in the body.
	 */
	public SaveUserUrlBean(String source,String thirdPartyId){
		this.source = source;
		this.thirdPartyId = thirdPartyId;
	}
	
	private String source,thirdPartyId;

	public String getSource() {
		return source;
	}

	public String getThirdPartyId() {
		return thirdPartyId;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public void setThirdPartyId(String thirdPartyId) {
		this.thirdPartyId = thirdPartyId;
	}

	
}
