/*
 * Holds a tag with its id, name and count; being Serializable it can travel in an Intent, and the
 * second constructor fills all three fields at once.
 */
package com.brabevel.mobile.client.orders.beans;

import com.brabevel.mobile.http.model.YYHttpBaseModel;

import java.io.Serializable;

/**
 * 标签（名称及数量）
 */
public class TagBean extends YYHttpBaseModel implements Serializable {
	private static final long serialVersionUID = 1L;
	private String id;
	private String name;
	/**
	 * Count is text, so sorting or adding counts requires parsing first.
	 */
	private String count;

	/**
	 * A no-argument constructor lets an empty tag be created and then filled through its setters.
	 */
	public TagBean() {
	}

	public TagBean(String id, String name, String count) {
		this.id = id;
		this.name = name;
		this.count = count;
	}

	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
	public String getCount() { return count; }
	public void setCount(String count) { this.count = count; }
}
