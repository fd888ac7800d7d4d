/*
 * Holds one focus image's image string and its link as plain strings, with one-line getters and
 * setters.
 */
package com.brabevel.mobile.client.homepage.bean;

import com.brabevel.mobile.http.model.YYHttpBaseModel;

/**
 * 首页焦点图
 */
public class BigFocusBean extends YYHttpBaseModel {
	private String img;
	private String link;

	public String getImg() { return img; }
	public void setImg(String img) { this.img = img; }
	public String getLink() { return link; }
	public void setLink(String link) { this.link = link; }
}
