/*
 * Holds the signed-in user returned at login: token, uid, phone, two avatar fields and a
 * WeChat-related flag, all stored as strings.
 */
package com.brabevel.mobile.client.mypage.login.bean;

import com.brabevel.mobile.http.model.YYHttpBaseModel;

/**
 * 登录用户
 */
public class LoginBean extends YYHttpBaseModel {
	/**
	 * The token is kept exactly as received; nothing in this class checks it or expires it.
	 */
	private String token;
	private String uid;
	private String phone;
	private String avatar;
	private String avatarUrl;
	/**
	 * This flag is a String rather than a boolean, so callers must compare its text.
	 */
	private String isWXValid;

	public String getToken() { return token; }
	public void setToken(String token) { this.token = token; }
	public String getUid() { return uid; }
	public void setUid(String uid) { this.uid = uid; }
	public String getPhone() { return phone; }
	public void setPhone(String phone) { this.phone = phone; }
	public String getAvatar() { return avatar; }
	public void setAvatar(String avatar) { this.avatar = avatar; }
	public String getAvatarUrl() { return avatarUrl; }
	public void setAvatarUrl(String avatarUrl) { this.avatarUrl = avatarUrl; }
	public String getIsWXValid() { return isWXValid; }
	public void setIsWXValid(String isWXValid) { this.isWXValid = isWXValid; }
}
