/*
 * Model for a disease or symptom entry in search and related-tag results. DiseaseDetailFragment
 * turns each entry into a Button showing the name, keeps the bean as the button's tag, and on
 * click passes id, name and type to JumpHelper. img, symptom and company are not read there.
 */
package com.brabevel.mobile.client.disease.beans;

import com.brabevel.mobile.http.model.YYHttpBaseModel;

/**
 * 疾病/症状搜索结果项
 */
public class GetDiseaseTagBean extends YYHttpBaseModel {
	private String id;
	private String name;
	private String type;
	private String img;
	private String symptom;
	private String company;

	public String getId() { return id; }
	public void setId(String id) { this.id = id; }
	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
	public String getType() { return type; }
	public void setType(String type) { this.type = type; }
	public String getImg() { return img; }
	public void setImg(String img) { this.img = img; }
	public String getSymptom() { return symptom; }
	public void setSymptom(String symptom) { this.symptom = symptom; }
	public String getCompany() { return company; }
	public void setCompany(String company) { this.company = company; }
}
