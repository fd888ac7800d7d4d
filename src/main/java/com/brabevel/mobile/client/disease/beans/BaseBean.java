/*
 * Serializable model with name and info strings on top of YYHttpBaseModel. It serves as a drug
 * store's tips entries and as list elements for the drug detail tabs.
 */
package com.brabevel.mobile.client.disease.beans;

import com.brabevel.mobile.http.model.YYHttpBaseModel;

import java.io.Serializable;

/**
 * 药店服务项（name为代码）
 */
public class BaseBean extends YYHttpBaseModel implements Serializable {
	private static final long serialVersionUID = 1L;
	private String name;
	private String info;

	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
	public String getInfo() { return info; }
	public void setInfo(String info) { this.info = info; }
}
