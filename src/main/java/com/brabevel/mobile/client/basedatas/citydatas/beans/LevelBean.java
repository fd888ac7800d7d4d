/*
 * Serializable model pairing a level id with its display name, both stored as strings.
 */
package com.brabevel.mobile.client.basedatas.citydatas.beans;

import com.brabevel.mobile.http.model.YYHttpBaseModel;

import java.io.Serializable;

/**
 * 医院/医生等级
 */
public class LevelBean extends YYHttpBaseModel implements Serializable {
	/**
	 * Fixed version id, so serialized levels stay compatible across builds of this class.
	 */
	private static final long serialVersionUID = 1L;
	private String levelId;
	private String levelName;

	public String getLevelId() { return levelId; }
	public void setLevelId(String levelId) { this.levelId = levelId; }
	public String getLevelName() { return levelName; }
	public void setLevelName(String levelName) { this.levelName = levelName; }
}
