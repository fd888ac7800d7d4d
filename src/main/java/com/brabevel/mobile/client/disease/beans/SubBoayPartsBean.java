/*
 * Serializable model for a child entry of a BodyPartBean, with id, name, type and an isHot flag
 * kept as a string. It has to stay Serializable because BodyPartBean, itself Serializable, holds a
 * list of these.
 */
package com.brabevel.mobile.client.disease.beans;

import com.brabevel.mobile.http.model.YYHttpBaseModel;

import java.io.Serializable;

/**
 * 下级身体部位
 */
public class SubBoayPartsBean extends YYHttpBaseModel implements Serializable {
	private static final long serialVersionUID = 1L;
	private String id;
	private String name;
	private String type;
	private String isHot;

	public String getId() { return id; }
	public void setId(String id) { this.id = id; }
	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
	public String getType() { return type; }
	public void setType(String type) { this.type = type; }
	public String getIsHot() { return isHot; }
	public void setIsHot(String isHot) { this.isHot = isHot; }
}
