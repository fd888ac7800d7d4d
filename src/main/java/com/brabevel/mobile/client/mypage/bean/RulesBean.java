/*
 * Holds invitation rules as an image string and a text string; because it implements Serializable
 * it can travel through Intent extras.
 */
package com.brabevel.mobile.client.mypage.bean;

import com.brabevel.mobile.http.model.YYHttpBaseModel;

import java.io.Serializable;

/**
 * 邀请规则
 */
public class RulesBean extends YYHttpBaseModel implements Serializable {
	/**
	 * Fixed at 1L, so serialized copies match only while this id is unchanged.
	 */
	private static final long serialVersionUID = 1L;
	private String img;
	private String text;

	public String getImg() { return img; }
	public void setImg(String img) { this.img = img; }
	public String getText() { return text; }
	public void setText(String text) { this.text = text; }
}
