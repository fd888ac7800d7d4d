/*
 * Serializable model for a disease group with a name and an image. DiseaseWikipediaFragment passes
 * the group name twice to JumpHelper.jumpToDiseaseTag when a group is tapped.
 */
package com.brabevel.mobile.client.disease.beans;

import com.brabevel.mobile.http.model.YYHttpBaseModel;

import java.io.Serializable;

/**
 * 疾病分组
 */
public class GroupBean extends YYHttpBaseModel implements Serializable {
	private static final long serialVersionUID = 1L;
	private String name;
	private String image;

	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
	public String getImage() { return image; }
	public void setImage(String image) { this.image = image; }
}
