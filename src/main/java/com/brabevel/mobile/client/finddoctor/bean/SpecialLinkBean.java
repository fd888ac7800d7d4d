/*
 * Holds one linked disease name for a doctor, and is Serializable so it can be passed between
 * screens.
 */
package com.brabevel.mobile.client.finddoctor.bean;

import com.brabevel.mobile.http.model.YYHttpBaseModel;

import java.io.Serializable;

/**
 * 医生擅长疾病的链接
 */
public class SpecialLinkBean extends YYHttpBaseModel implements Serializable {
	private static final long serialVersionUID = 1L;
	private String name;
	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
}
