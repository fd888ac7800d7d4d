/*
 * Carries one disease search result: a name and two reference numbers kept as strings, readable
 * and settable through plain accessors.
 */
package com.brabevel.mobile.client.finddoctor.bean;

import com.brabevel.mobile.http.model.YYHttpBaseModel;

/**
 * 疾病搜索结果
 */
public class SearchDiseaseBean extends YYHttpBaseModel {
	private String name;
	/**
	 * A string, not a number; it is passed on as received.
	 */
	private String doctorNo;
	private String hospitalNo;

	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
	public String getDoctorNo() { return doctorNo; }
	public void setDoctorNo(String doctorNo) { this.doctorNo = doctorNo; }
	public String getHospitalNo() { return hospitalNo; }
	public void setHospitalNo(String hospitalNo) { this.hospitalNo = hospitalNo; }
}
