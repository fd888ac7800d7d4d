/*
 * Carries four text values (thirdPartyId, username, source and sfz), set together by the
 * constructor and replaceable through setters; it extends YYHttpBaseModel and is Serializable.
 */
package com.brabevel.mobile.client.freeregister.urlbean;

import com.brabevel.mobile.http.model.YYHttpBaseModel;

import java.io.Serializable;

public class LoginUrlBean extends YYHttpBaseModel implements Serializable{

	private static final long serialVersionUID = 8222887575574811619L;
	private String thirdPartyId,username,source,sfz;
	
	/**
	 * There is no no-argument constructor, so every instance starts with all four caller-supplied
	 * values, nulls included, stored without any check.
	 */
	public LoginUrlBean(String thirdPartyId, String username, String source,String sfz){
		this.thirdPartyId = thirdPartyId;
		this.username = username;
		this.source = source;
		this.sfz = sfz;
	}
	
	public String getSfz() {
		return sfz;
	}


	public String getSource() {
		return source;
	}


	public String getThirdPartyId() {
		return thirdPartyId;
	}


	public String getUsername() {
		return username;
	}


	public void setSfz(String sfz) {
		this.sfz = sfz;
	}


	public void setSource(String source) {
		this.source = source;
	}


	public void setThirdPartyId(String thirdPartyId) {
		this.thirdPartyId = thirdPartyId;
	}


	public void setUsername(String username) {
		this.username = username;
	}
	
	
}
