/*
 * Carries three text values (hospitalId, pageIndex and departName), all set at construction and
 * replaceable through setters; it extends YYHttpBaseModel and is Serializable.
 */
package com.brabevel.mobile.client.freeregister.urlbean;

import com.brabevel.mobile.http.model.YYHttpBaseModel;

import java.io.Serializable;

public class DepartListUrlBean extends YYHttpBaseModel implements Serializable{

	private static final long serialVersionUID = 4507744518795658305L;

	private String pageIndex,hospitalId,departName;

	/**
	 * Argument order differs from field order: hosId comes first and goes to hospitalId, then page
	 * goes to pageIndex. Swapping the first two arguments still compiles and stores each value in
	 * the wrong field.
	 */
	public DepartListUrlBean(String hosId,String page,String departName){
		this.pageIndex = page;
		this.hospitalId = hosId;
		this.departName = departName;
	}
	
	public String getDepartName() {
		return departName;
	}

	public String getHospitalId() {
		return hospitalId;
	}

	public String getPageIndex() {
		return pageIndex;
	}

	public void setDepartName(String departName) {
		this.departName = departName;
	}

	public void setHospitalId(String hospitalId) {
		this.hospitalId = hospitalId;
	}

	public void setPageIndex(String pageIndex) {
		this.pageIndex = pageIndex;
	}
	
	
}
