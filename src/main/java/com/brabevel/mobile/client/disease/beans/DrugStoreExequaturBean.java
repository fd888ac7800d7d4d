/*
 * Model for one drug store certificate entry, holding a name and a url string.
 */
package com.brabevel.mobile.client.disease.beans;

import com.brabevel.mobile.http.model.YYHttpBaseModel;

/**
 * 药店执业证书
 */
public class DrugStoreExequaturBean extends YYHttpBaseModel {
	private String name;
	private String url;

	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
	public String getUrl() { return url; }
	public void setUrl(String url) { this.url = url; }
}
