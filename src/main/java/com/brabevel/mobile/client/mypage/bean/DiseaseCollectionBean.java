/*
 * Holds one bookmarked disease as id, name and symptom text; it implements Serializable, so it can
 * be passed whole inside an Intent or a Bundle.
 */
package com.brabevel.mobile.client.mypage.bean;

import com.brabevel.mobile.http.model.YYHttpBaseModel;

import java.io.Serializable;

/**
 * 收藏的疾病项
 */
public class DiseaseCollectionBean extends YYHttpBaseModel implements Serializable {
	/**
	 * Fixed at 1L, so deserialization accepts any stream written under that same id.
	 */
	private static final long serialVersionUID = 1L;
	private String id;
	private String name;
	private String symptom;

	public String getId() { return id; }
	public void setId(String id) { this.id = id; }
	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
	public String getSymptom() { return symptom; }
	public void setSymptom(String symptom) { this.symptom = symptom; }
}
