/*
 * Carries share content as title, body text, link and image strings, and implements Serializable
 * so one instance can be handed between screens in an Intent or a Bundle.
 */
package com.brabevel.mobile.client.mypage.bean;

import com.brabevel.mobile.http.model.YYHttpBaseModel;

import java.io.Serializable;

/**
 * 分享内容
 */
public class ShareBean extends YYHttpBaseModel implements Serializable {
	/**
	 * Fixed at 1L, so any serialized copy is checked against this value when read back.
	 */
	private static final long serialVersionUID = 1L;
	private String title;
	private String content;
	private String link;
	private String image;

	public String getTitle() { return title; }
	public void setTitle(String title) { this.title = title; }
	public String getContent() { return content; }
	public void setContent(String content) { this.content = content; }
	public String getLink() { return link; }
	public void setLink(String link) { this.link = link; }
	public String getImage() { return image; }
	public void setImage(String image) { this.image = image; }
}
