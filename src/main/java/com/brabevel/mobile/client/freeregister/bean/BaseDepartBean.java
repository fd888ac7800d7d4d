/*
 * Holds a hospital's name together with its DepartBean departments, as one answer model with plain
 * getters and setters.
 */
package com.brabevel.mobile.client.freeregister.bean;

import com.brabevel.mobile.http.model.YYHttpBaseModel;
import java.util.List;

/**
 * One page of a hospital's departments.
 */
public class BaseDepartBean extends YYHttpBaseModel {

	private String hospitalName;
	private List<DepartBean> list;

	public String getHospitalName() {
		return hospitalName;
	}

	public void setHospitalName(String hospitalName) {
		this.hospitalName = hospitalName;
	}

	public List<DepartBean> getList() {
		return list;
	}

	public void setList(List<DepartBean> list) {
		this.list = list;
	}
}
