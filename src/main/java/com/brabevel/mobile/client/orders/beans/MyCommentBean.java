/*
 * Holds the review attached to an order as four parsed strings: the content, an effect value, the
 * star rating and a tag.
 */
package com.brabevel.mobile.client.orders.beans;

import com.brabevel.mobile.http.model.YYHttpBaseModel;

/**
 * 订单的评价
 */
public class MyCommentBean extends YYHttpBaseModel {
	private String content;
	private String effect;
	/**
	 * Star is text, so a numeric rating must be parsed by the caller, and blank or null must be
	 * handled there.
	 */
	private String star;
	private String tag;

	public String getContent() { return content; }
	public void setContent(String content) { this.content = content; }
	public String getEffect() { return effect; }
	public void setEffect(String effect) { this.effect = effect; }
	public String getStar() { return star; }
	public void setStar(String star) { this.star = star; }
	public String getTag() { return tag; }
	public void setTag(String tag) { this.tag = tag; }
}
