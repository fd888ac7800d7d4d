/*
 * Holds one hospital entry with its id, name and a count. It is Serializable, so it can travel in
 * an Intent or a Bundle.
 */
package com.brabevel.mobile.client.finddoctor.bean;

import com.brabevel.mobile.http.model.YYHttpBaseModel;

import java.io.Serializable;

/**
 * 挂号医院
 */
public class HospitalBean extends YYHttpBaseModel implements Serializable {
	private static final long serialVersionUID = 1L;
	private String hospitalId;
	private String hospitalName;
	/**
	 * Held as text, so any numeric use must parse it first.
	 */
	private String count;

	public String getHospitalId() { return hospitalId; }
	public void setHospitalId(String hospitalId) { this.hospitalId = hospitalId; }
	public String getHospitalName() { return hospitalName; }
	public void setHospitalName(String hospitalName) { this.hospitalName = hospitalName; }
	public String getCount() { return count; }
	public void setCount(String count) { this.count = count; }
}
