/*
 * Serializable model for a body part with id, name, image and a list of SubBoayPartsBean children.
 * DiseaseWikipediaFragment keeps lists of it for body parts, check categories and operation
 * categories. It passes a whole list and the tapped position to JumpHelper.
 */
package com.brabevel.mobile.client.disease.beans;

import com.brabevel.mobile.http.model.YYHttpBaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * 身体部位及其下级部位
 */
public class BodyPartBean extends YYHttpBaseModel implements Serializable {
	private static final long serialVersionUID = 1L;
	private String id;
	private String name;
	private String image;
	private List<SubBoayPartsBean> subBodyParts;

	public String getId() { return id; }
	public void setId(String id) { this.id = id; }
	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
	public String getImage() { return image; }
	public void setImage(String image) { this.image = image; }
	public List<SubBoayPartsBean> getSubBodyParts() { return subBodyParts; }
	public void setSubBodyParts(List<SubBoayPartsBean> subBodyParts) { this.subBodyParts = subBodyParts; }
}
