/*
 * Model for one doctor review, holding patient, star, effect, time, tag and content, each a string
 * behind a plain getter and setter.
 */
package com.brabevel.mobile.client.comment.bean;

import com.brabevel.mobile.http.model.YYHttpBaseModel;

/**
 * 医生评价
 */
public class CommentBean extends YYHttpBaseModel {
	private String patient;
	/**
	 * The star rating is a string, so callers must parse it before any numeric use.
	 */
	private String star;
	private String effect;
	private String time;
	private String tag;
	private String content;

	public String getPatient() { return patient; }
	public void setPatient(String patient) { this.patient = patient; }
	public String getStar() { return star; }
	public void setStar(String star) { this.star = star; }
	public String getEffect() { return effect; }
	public void setEffect(String effect) { this.effect = effect; }
	public String getTime() { return time; }
	public void setTime(String time) { this.time = time; }
	public String getTag() { return tag; }
	public void setTag(String tag) { this.tag = tag; }
	public String getContent() { return content; }
	public void setContent(String content) { this.content = content; }
}
