/*
 * Model for a drug store's brief: name, address and description, plus a list of telephone strings
 * and a list of BaseBean tips. The setters store the passed lists directly, so the caller and this
 * bean hold the same list objects.
 */
package com.brabevel.mobile.client.disease.beans;

import com.brabevel.mobile.http.model.YYHttpBaseModel;

import java.util.List;

/**
 * 药店简介
 */
public class DrugStoreBriefBean extends YYHttpBaseModel {
	private String name;
	private String address;
	private String brief;
	private List<String> tel;
	private List<BaseBean> tips;

	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
	public String getAddress() { return address; }
	public void setAddress(String address) { this.address = address; }
	public String getBrief() { return brief; }
	public void setBrief(String brief) { this.brief = brief; }
	public List<String> getTel() { return tel; }
	public void setTel(List<String> tel) { this.tel = tel; }
	public List<BaseBean> getTips() { return tips; }
	public void setTips(List<BaseBean> tips) { this.tips = tips; }
}
