/*
 * Holds the user's own invitation code together with the share material around it: title, content,
 * money, phone, picture and url, all kept as strings as parsed.
 */
package com.brabevel.mobile.client.mypage.bean;

import com.brabevel.mobile.http.model.YYHttpBaseModel;

/**
 * 我的邀请码及分享内容
 */
public class UserIntiveCodeBean extends YYHttpBaseModel {
	private String title;
	private String content;
	private String invite;
	/**
	 * Money is text here, so any sum or comparison must parse it first and handle a blank or null
	 * value.
	 */
	private String money;
	private String phone;
	private String picture;
	/**
	 * Url and picture are only stored; nothing in this class checks or loads them.
	 */
	private String url;

	public String getTitle() { return title; }
	public void setTitle(String title) { this.title = title; }
	public String getContent() { return content; }
	public void setContent(String content) { this.content = content; }
	public String getInvite() { return invite; }
	public void setInvite(String invite) { this.invite = invite; }
	public String getMoney() { return money; }
	public void setMoney(String money) { this.money = money; }
	public String getPhone() { return phone; }
	public void setPhone(String phone) { this.phone = phone; }
	public String getPicture() { return picture; }
	public void setPicture(String picture) { this.picture = picture; }
	public String getUrl() { return url; }
	public void setUrl(String url) { this.url = url; }
}
