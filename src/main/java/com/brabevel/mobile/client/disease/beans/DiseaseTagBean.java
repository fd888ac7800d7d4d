/*
 * Model pairing a tag id with a display name, both strings, on top of YYHttpBaseModel.
 */
package com.brabevel.mobile.client.disease.beans;

import com.brabevel.mobile.http.model.YYHttpBaseModel;

/**
 * 疾病详情的标签
 */
public class DiseaseTagBean extends YYHttpBaseModel {
	private String tagId;
	private String name;

	public String getTagId() { return tagId; }
	public void setTagId(String tagId) { this.tagId = tagId; }
	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
}
