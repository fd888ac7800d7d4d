/*
 * Adds four plain string fields to BaseResultBean's hasError and msg, so one answer carries both
 * the error state and the login token, username, sfz and mobile.
 */
package com.brabevel.mobile.client.freeregister.bean;

/**
 * Answer of loginV2: the token and the account's name, ID card and phone.
 */
public class LoginResultBean extends BaseResultBean {

	private String loginToken;
	private String username;
	private String sfz;
	private String mobile;

	public String getLoginToken() {
		return loginToken;
	}

	public void setLoginToken(String loginToken) {
		this.loginToken = loginToken;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getSfz() {
		return sfz;
	}

	public void setSfz(String sfz) {
		this.sfz = sfz;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
}
