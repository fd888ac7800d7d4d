/*
 * Links a department to its hospital through the two ids and adds its display name, all plain
 * strings; nothing here splits the combined name into its levels.
 */
package com.brabevel.mobile.client.freeregister.bean;

import com.brabevel.mobile.http.model.YYHttpBaseModel;

/**
 * One department of a hospital; name is "first level-second level".
 */
public class DepartBean extends YYHttpBaseModel {

	private String hospitalId;
	private String departId;
	private String name;

	public String getHospitalId() {
		return hospitalId;
	}

	public void setHospitalId(String hospitalId) {
		this.hospitalId = hospitalId;
	}

	public String getDepartId() {
		return departId;
	}

	public void setDepartId(String departId) {
		this.departId = departId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
