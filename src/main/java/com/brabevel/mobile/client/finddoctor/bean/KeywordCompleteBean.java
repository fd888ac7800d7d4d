/*
 * Holds a single search suggestion; the suggested text is its only value, kept in name.
 */
package com.brabevel.mobile.client.finddoctor.bean;

import com.brabevel.mobile.http.model.YYHttpBaseModel;

/**
 * 搜索联想词
 */
public class KeywordCompleteBean extends YYHttpBaseModel {
	private String name;

	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
}
